-- 取水口、农户报表及专题统计：日、月、年统计量与开关阀记录（2024年3月为主）
DELETE FROM rm_intake_amount_day;
DELETE FROM rm_loss_day;
DELETE FROM st_intake_amount_month;
DELETE FROM st_loss_month;
DELETE FROM st_client_amount_day;
DELETE FROM st_client_amount_month;
DELETE FROM st_client_amount_year;
DELETE FROM rm_open_close_valve_history;
INSERT INTO rm_intake_amount_day (id, intake_id, dt, amount, money, times) VALUES
    (2024030223000000101, 1001, '2024-03-02', 10.5, 5, 1), (2024033123000000101, 1001, '2024-03-31', 3, 1.5, 1),
    (2024040123000000101, 1001, '2024-04-01', 99, 0, 1), (2024031223000000101, 1002, '2024-03-12', 7, 3.5, 1);
INSERT INTO rm_loss_day (id, intake_id, dt, amount) VALUES
    (2024030123000000101, 1001, '2024-03-01', 0.5), (2024020123000000101, 1001, '2024-02-01', 0.8), (2024033023000000101, 1002, '2024-03-30', 1.2);
INSERT INTO st_intake_amount_month (id, intake_id, year, month, amount) VALUES (1, 1001, 2024, 3, 100), (2, 1002, 2024, 8, 80), (3, 1001, 2023, 3, 999);
INSERT INTO st_loss_month (id, intake_id, year, month, amount) VALUES (1, 1001, 2024, 1, 5), (2, 1003, 2024, 12, 2), (3, 1001, 2023, 12, 9);
INSERT INTO st_client_amount_day (client_id, year, month, amount1, amount2, money2, times2, amount20, amount31) VALUES
    (3001, 2024, 3, NULL, 10, 5, 1, 4, NULL), (3002, 2024, 3, NULL, NULL, NULL, NULL, NULL, 2), (3003, 2024, 4, 1, NULL, NULL, NULL, NULL, NULL);
INSERT INTO st_client_amount_month (client_id, year, amount1, amount3, money3, times3, amount12) VALUES
    (3001, 2024, NULL, 14, 7, 2, NULL), (3002, 2024, NULL, NULL, NULL, NULL, 2), (3003, 2023, 1, NULL, NULL, NULL, NULL);
INSERT INTO st_client_amount_year (client_id, year, amount, money, times) VALUES (3001, 2024, 14, 7, 2), (3001, 2025, 20, 10, 3), (3002, 2025, 5, 1, 1);
INSERT INTO rm_open_close_valve_history (id, intake_id, client_id, card_id, op_dt, op_type, cl_dt, cl_type, this_amount, this_money, this_duration) VALUES
    (2024030208000000101, 1001, 3001, 4001, '2024-03-02 08:00:00', 1, '2024-03-02 09:00:00', 2, 5, 2.5, 60),
    (2024030308000000101, 1001, 3002, 4002, '2024-03-03 08:00:00', 3, '2024-03-03 10:00:00', 5, 8, 0, 120),
    (2024030312000000101, 1002, 3001, 4001, '2024-03-03 12:00:00', 1, '2024-03-03 12:30:00', 6, 3, NULL, 30),
    (2024030314000000101, 1003, 3003, 4003, '2024-03-03 14:00:00', 1, '2024-03-03 15:00:00', 2, 6, 3, 60),
    (2024030107000000101, 1002, 3003, NULL, '2024-03-01 07:00:00', 8, '2024-03-01 07:50:00', 9, 4, 0, 50),
    (2024030406000000101, 1001, 3003, NULL, '2024-03-04 06:00:00', 8, '2024-03-04 06:10:00', 7, 0, 0, 10);
