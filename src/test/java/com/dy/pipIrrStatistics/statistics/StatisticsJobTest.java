/*
 * Runs StatisticsJob directly on rows seeded around yesterday and checks the day, month and year
 * statistics it writes for client water use, recharges, consumption, intake amounts and losses.
 * Each seed set mixes rows that must count with rows from an earlier day that must not. Seed IDs
 * come from id(), and rows() reads each table back as one sorted string. A second test checks the
 * Quartz jobs that were registered at start-up.
 */
package com.dy.pipIrrStatistics.statistics;

import com.dy.common.util.IDLongGenerator;
import com.dy.pipIrrStatistics.DbTestSupport;
import org.junit.jupiter.api.Test;
import org.quartz.CronTrigger;
import org.quartz.JobBuilder;
import org.quartz.JobExecutionContext;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.impl.SchedulerRepository;
import org.quartz.impl.matchers.GroupMatcher;
import org.springframework.test.context.jdbc.Sql;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

@Sql({"/sql/schema.sql", "/data/base.sql", "/data/job.sql"})
class StatisticsJobTest extends DbTestSupport {

    // 日统计是昨天；月、年统计是当月，1日时是上月：两者都是昨天所在的年、月。om 是同年的另一个月
    private final LocalDate yd = LocalDate.now().minusDays(1);
    // om is 2 when yesterday falls in January and 1 otherwise, so it is always another month of
    // the same year.
    private final int y = yd.getYear(), m = yd.getMonthValue(), d = yd.getDayOfMonth(), om = m == 1 ? 2 : 1;

    @Test
    void jobFillsDayMonthAndYearStatisticsAndARerunUpdatesTheSameRows() throws Exception {
        // first is the 1st of yesterday's month, before is the last day of the month before, and
        // older is the day before yesterday. On the 1st, first equals yd.
        LocalDate first = yd.withDayOfMonth(1), before = first.minusDays(1), older = yd.minusDays(1);
        // 农户日用水量：昨天的计入日统计，前天的不计
        jdbc.update("INSERT INTO rm_client_amount_day (id, client_id, amount, money, times) VALUES "
                + "(?, 3001, 10, 5, 2), (?, 3001, 4, 2, 1), (?, 3002, 6, 3, 1), (?, 3001, 100, 50, 9)",
                id(yd, 1), id(yd, 2), id(yd, 3), id(older, 1));
        // 充值：农户3001有两张卡
        String at = ", '" + yd + " 10:00:00')";
        // Only the ID places a recharge on a day. The last 3002 row has yesterday's operate_dt but
        // an older ID and is left out, which gives 3002 20/2/1. Card 4001 sums 100+50=150, with
        // gift 10, over 2 recharges.
        jdbc.update("INSERT INTO se_recharge_history (id, client_id, card_id, amount, gift, operate_dt) VALUES (?, 3001, 4001, 100, 10" + at
                + ", (?, 3001, 4001, 50, 0" + at + ", (?, 3001, 4009, 30, 0" + at + ", (?, 3002, 4002, 20, 2" + at + ", (?, 3002, 4002, 99, 9" + at,
                id(yd, 1), id(yd, 2), id(yd, 3), id(yd, 4), id(older, 1));
        // 用水消费：只计关阀时间在昨天的刷卡用水
        jdbc.update("INSERT INTO rm_open_close_valve_history (id, intake_id, client_id, card_id, cl_dt, this_money) VALUES "
                + "(?, 1001, 3001, 4001, ?, 8), (?, 1001, 3001, 4001, ?, 4), (?, 1002, 3002, NULL, ?, 5), (?, 1002, 3002, 4002, ?, 7)",
                id(yd, 1), yd + " 08:00:00", id(yd, 2), yd + " 23:59:59", id(yd, 3), yd + " 09:00:00", id(older, 1), older + " 23:59:59");
        // 取水口日用水量、损耗量：当月的计入，上月的不计
        for (String t : new String[]{"rm_intake_amount_day", "rm_loss_day"}) {
            // Intake 1001 adds 7.5 on yd and 2.5 on the 1st to make 10 for the month. The 100
            // dated in the previous month is left out.
            jdbc.update("INSERT INTO " + t + " (id, intake_id, dt, amount) VALUES (?, 1001, ?, 7.5), (?, 1001, ?, 2.5), (?, 1002, ?, 3), (?, 1001, ?, 100)",
                    id(yd, 1), yd, id(first, 2), first, id(yd, 3), yd, id(before, 1), before);
        }
        // 同年另一个月已有的统计，年统计应计入
        jdbc.update("INSERT INTO st_client_amount_month (client_id, year, amount" + om + ", money" + om + ", times" + om + ") VALUES (3001, ?, 100, 50, 5)", y);
        // The 20 already stored for month om goes into the year total: 10+20=30 for intake 1001
        // and for its loss.
        for (String t : new String[]{"st_intake_amount_month", "st_loss_month"}) {
            jdbc.update("INSERT INTO " + t + " (intake_id, year, month, amount) VALUES (1001, ?, ?, 20)", y, om);
        }

        JobExecutionContext ctx = mock(JobExecutionContext.class);
        when(ctx.getJobDetail()).thenReturn(JobBuilder.newJob(StatisticsJob.class).usingJobData("tag", "test").build());
        // The second run must leave exactly the same totals, so the job overwrites its rows
        // instead of adding to them again.
        for (int run = 0; run < 2; run++) {
            new StatisticsJob().execute(ctx);

            // For 3001: water 10+4=14, money 5+2=7, uses 2+1=3. The 100/50/9 row from the day
            // before yesterday is not counted.
            assertEquals("3001/14/7/3;3002/6/3/1", rows("st_client_amount_day", "client_id, " + slot(d, "amount", "money", "times")));
            assertEquals("3001/14/7/3/100;3002/6/3/1", rows("st_client_amount_month", "client_id, " + slot(m, "amount", "money", "times") + ", amount" + om));
            // Year totals add the om month row: 14+100=114, 7+50=57, 3+5=8.
            assertEquals("3001/114/57/8;3002/6/3/1", rows("st_client_amount_year", "client_id, amount, money, times"));
            assertEquals("1001/10;1002/3", rows("st_intake_amount_month", "intake_id, amount"));
            assertEquals("1001/30;1002/3", rows("st_intake_amount_year", "intake_id, amount"));
            assertEquals("1001/10;1002/3", rows("st_loss_month", "intake_id, amount"));
            assertEquals("1001/30;1002/3", rows("st_loss_year", "intake_id, amount"));

            // Client recharge for 3001 joins both cards: 150+30=180, gift 10, 3 times. With only
            // yesterday's data, the day, month and year tables hold the same values.
            String ic = "3001/4001/150/10/2;3001/4009/30/0/1;3002/4002/20/2/1", client = "3001/180/10/3;3002/20/2/1";
            assertEquals(ic, rows("st_recharge_ic_day", "client_id, card_id, " + slot(d, "amount", "gift", "times")));
            assertEquals(ic, rows("st_recharge_ic_month", "client_id, card_id, " + slot(m, "amount", "gift", "times")));
            assertEquals(ic, rows("st_recharge_ic_year", "client_id, card_id, amount, gift, times"));
            assertEquals(client, rows("st_recharge_client_day", "client_id, " + slot(d, "amount", "gift", "times")));
            assertEquals(client, rows("st_recharge_client_month", "client_id, " + slot(m, "amount", "gift", "times")));
            assertEquals(client, rows("st_recharge_client_year", "client_id, amount, gift, times"));

            // Consumption is 8+4=12 over 2 uses, counting the 23:59:59 closing. The 3002 use
            // without a card and the earlier-day use are not counted, so 3002 has no row.
            assertEquals("3001/4001/12/2", rows("st_consume_ic_day", "client_id, card_id, " + slot(d, "amount", "times")));
            assertEquals("3001/4001/12/2", rows("st_consume_ic_month", "client_id, card_id, " + slot(m, "amount", "times")));
            assertEquals("3001/4001/12/2", rows("st_consume_ic_year", "client_id, card_id, amount, times"));
            assertEquals("3001/12/2", rows("st_consume_client_day", "client_id, " + slot(d, "amount", "times")));
            assertEquals("3001/12/2", rows("st_consume_client_month", "client_id, " + slot(m, "amount", "times")));
            assertEquals("3001/12/2", rows("st_consume_client_year", "client_id, amount, times"));
        }
    }

    @Test
    void listenerRegistersOneDailyJobPerOrganisation() throws Exception {
        // The scheduler is found by name in Quartz's repository, so it must already exist when the
        // test runs.
        Scheduler s = SchedulerRepository.getInstance().lookup("SchedulerTaskSupport");
        JobKey test = new JobKey("statisticsJobtest", "statisticsGroup");
        assertEquals(Set.of(test, new JobKey("statisticsJobtest2", "statisticsGroup")), s.getJobKeys(GroupMatcher.jobGroupEquals("statisticsGroup")));
        // Quartz cron fields begin with seconds, minutes and hours, so this job fires every day at
        // 00:05:00.
        assertEquals("0 5 0 ? * *", ((CronTrigger) s.getTriggersOfJob(test).get(0)).getCronExpression());
    }

    // 某日生成的第 seq 个记录ID（0 点 0 分 0 秒，后缀 01）
    private long id(LocalDate day, int seq) {
        // For seq 2 the ID is the day's start ID plus 201.
        return IDLongGenerator.generateOneDayStartId(day.getYear(), day.getMonthValue(), day.getDayOfMonth()) + seq * 100L + 1;
    }

    private String slot(int n, String... measures) {
        return Arrays.stream(measures).map(x -> x + n).collect(Collectors.joining(", "));
    }

    // 统计年（日表、月份表还限统计月）的各行，字段以 / 连接，行以 ; 连接
    private String rows(String table, String cols) {
        // CONCAT_WS skips NULL columns, so the 3002 month row reads 3002/6/3/1 with no om value.
        String v = "CONCAT_WS('/', " + cols + ")";
        // Day tables and the intake and loss month tables are filtered on a month column. The
        // other tables carry months as numbered columns or not at all.
        String month = table.endsWith("_day") || table.matches("st_(intake_amount|loss)_month") ? " AND month = " + m : "";
        // Ordering inside GROUP_CONCAT makes the result independent of insert order. If no rows
        // fall in the year, the result is null.
        return jdbc.queryForObject("SELECT GROUP_CONCAT(" + v + " ORDER BY " + v + " SEPARATOR ';') FROM " + table
                + " WHERE year = ?" + month, String.class, y);
    }
}
