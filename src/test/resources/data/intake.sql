-- 取水口统计：1001 上报两次、开阀两次（一次未关），1002 只有关阀，1003 无上报、开阀只在二月
DELETE FROM rm_on_hour_report_history;
DELETE FROM rm_on_hour_report_last;
DELETE FROM rm_open_close_valve_history;
DELETE FROM rm_open_close_valve_last;
DELETE FROM rm_intake_amount_day;
DELETE FROM rm_loss_day_last;
INSERT INTO rm_on_hour_report_history (id, intake_id, dt, total_amount, battery_volt, signal_intensity) VALUES
    (2024030108000000101, 1001, '2024-03-01 08:00:00', 100, 3.3, 22), (2024030208000000101, 1001, '2024-03-02 08:00:00', 150, 3.2, 25),
    (2024030508000000101, 1002, '2024-03-05 08:00:00', 40, 3.8, 15);
INSERT INTO rm_on_hour_report_last (id, intake_id, dt, total_amount, battery_volt, signal_intensity) VALUES
    (2024030208000000101, 1001, '2024-03-02 08:00:00', 150, 3.2, 25), (2024030508000000101, 1002, '2024-03-05 08:00:00', 40, 3.8, 15);
INSERT INTO rm_open_close_valve_history (id, intake_id, client_id, op_dt, op_type, cl_dt, cl_type, this_amount, this_money, this_duration) VALUES
    (2024022009000000101, 1003, 3003, '2024-02-20 09:00:00', 1, '2024-02-20 09:20:00', 2, 2, 1, 20),
    (2024030108300000101, 1001, 3001, '2024-03-01 08:30:00', 1, '2024-03-01 09:30:00', 2, 5, 2.5, 60),
    (2024030210000000101, 1001, 3001, '2024-03-02 10:00:00', 3, NULL, NULL, NULL, NULL, NULL),
    (2024030307000000101, 1002, 3002, NULL, NULL, '2024-03-03 07:00:00', 5, 1, 0.5, 10);
INSERT INTO rm_open_close_valve_last (id, intake_id, client_id, op_dt, op_type, cl_dt, cl_type) VALUES
    (2024022009000000101, 1003, 3003, '2024-02-20 09:00:00', 1, '2024-02-20 09:20:00', 2),
    (2024030210000000101, 1001, 3001, '2024-03-02 10:00:00', 3, NULL, NULL),
    (2024030307000000101, 1002, 3002, NULL, NULL, '2024-03-03 07:00:00', 5);
INSERT INTO rm_intake_amount_day (id, intake_id, dt, amount, money, times) VALUES
    (2024030123000000101, 1001, '2024-03-01', 10, 5, 2), (2024030223000000101, 1001, '2024-03-02', 20, 10, 1),
    (2024040123000000101, 1001, '2024-04-01', 7, 3.5, 1), (2024030123000000201, 1002, '2024-03-01', 4, 2, 1);
INSERT INTO rm_loss_day_last (id, intake_id, dt, amount) VALUES
    (1, 1001, '2024-03-01', 1.5), (2, 1001, '2024-03-02', 0.5), (3, 1003, '2024-05-10', 2);
