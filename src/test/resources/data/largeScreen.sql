-- 大屏展示：取水口 1005（有效），自 2024-03-02 起的监测数据；当前信息与昨日用水的数据由测试按当前时间写入
DELETE FROM rm_on_hour_report_history;
DELETE FROM rm_on_hour_report_last;
DELETE FROM rm_open_close_valve_history;
DELETE FROM rm_open_close_valve_last;
DELETE FROM rm_client_amount_day;
DELETE FROM rm_intake_amount_day;
INSERT INTO pr_intake (id, name, divide_id, deleted) VALUES (1005, 'I-05', 32, 0);
INSERT INTO rm_on_hour_report_history (id, intake_id, dt, alarm) VALUES
    (2024030123000000101, 1001, '2024-03-01 23:00:00', 1), (2024030208000000101, 1001, '2024-03-02 08:00:00', 0),
    (2024030200000000101, 1002, '2024-03-02 00:00:00', 1), (2024030110000000101, 1003, '2024-03-01 10:00:00', 0),
    (2024030300000000101, 1004, '2024-03-03 00:00:00', 1);
INSERT INTO rm_open_close_valve_history (id, intake_id, op_dt, cl_dt) VALUES
    (2024030209000000101, 1001, '2024-03-02 09:00:00', '2024-03-02 10:00:00'),
    (2024030120000000101, 1002, '2024-03-01 20:00:00', '2024-03-02 06:00:00'),
    (2024022008000000101, 1003, '2024-02-20 08:00:00', '2024-02-20 09:00:00'),
    (2024030300000000101, 1004, '2024-03-03 00:00:00', NULL);
