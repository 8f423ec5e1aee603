-- 各测试共用的基础信息：3 个有效取水口（1001-1003），3 个农户（3001-3003）及其IC卡、虚拟卡
DELETE FROM ba_district;
DELETE FROM ba_block;
DELETE FROM pr_divide;
DELETE FROM pr_intake;
DELETE FROM pr_controller;
DELETE FROM se_client;
DELETE FROM se_client_card;
DELETE FROM se_virtual_card;
INSERT INTO ba_district (id, name, level) VALUES (1, '县', 1), (11, '镇一', 3), (12, '镇二', 3), (111, '村一', 4), (112, '村二', 4), (121, '村三', 4);
INSERT INTO ba_block (id, name, deleted) VALUES (21, '片区一', 0), (22, '片区二', 0), (23, '片区三', 1);
INSERT INTO pr_divide (id, name, block_id, deleted) VALUES (31, '分水房一', 21, 0), (32, '分水房二', 22, 0);
INSERT INTO pr_intake (id, name, divide_id, deleted) VALUES (1001, 'I-01', 31, 0), (1002, 'I-02', 31, 0), (1003, 'I-03', 32, 0), (1004, 'I-04', 32, 1);
INSERT INTO pr_controller (id, rtu_addr, intake_id, deleted) VALUES (2001, 'R-01', 1001, 0), (2002, 'R-02', 1002, 0), (2003, 'R-03', NULL, 0), (2004, 'R-04', 1003, 1);
INSERT INTO se_client (id, num, name, phone, address, deleted) VALUES
    (3001, 'C-01', '张三', '13800000001', '村一', 0), (3002, 'C-02', '李四', '13800000002', '村二', 0), (3003, 'C-03', '王五', '13800000003', '村三', 0);
INSERT INTO se_client_card (id, client_id, card_num, money, state, create_dt) VALUES
    (4001, 3001, 100001, 50, 1, '2024-01-05 10:00:00'), (4002, 3002, 100002, 30.5, 1, '2024-02-06 10:00:00'), (4003, 3003, 100003, 10, 2, '2024-03-07 10:00:00');
INSERT INTO se_virtual_card (id, client_id, vc_num, money, create_dt) VALUES
    (5001, 3001, 'VC-01', 20, '2024-01-05 10:00:00'), (5002, 3002, 'VC-02', 5, '2024-02-06 10:00:00');
