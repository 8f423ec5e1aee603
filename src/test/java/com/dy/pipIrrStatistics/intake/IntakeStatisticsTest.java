/*
 * Endpoint tests for the intake statistics under /statistics. Each test checks which intakes a
 * query returns, and for some their figures, against the data the @Sql scripts load before every
 * test. The intakes helper sends the request and requires a successful page whose intake ids match
 * the expected ones in order and in number. The with helper builds a parameter list from a period
 * plus extra pairs. controllerChecks runs a table of bad parameter sets that must be refused with
 * code "0003" and a specific message.
 */
package com.dy.pipIrrStatistics.intake;

import com.dy.pipIrrStatistics.DbTestSupport;
import org.junit.jupiter.api.Test;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.ResultActions;

import java.util.Arrays;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 取水口统计：各接口按 data/intake.sql 返回的取水口与数值，以及控制器的参数检查
 */
@Sql({"/sql/schema.sql", "/data/base.sql", "/data/intake.sql"})
class IntakeStatisticsTest extends DbTestSupport {

    // The first five days of March 2024 as name/value pairs.
    private static final String[] MARCH = {"timeStart", "2024-03-01", "timeStop", "2024-03-05"};

    /**
     * 成功的分页查询，断言返回的取水口（按顺序）
     */
    private ResultActions intakes(String path, String[] nameValues, Integer... intakeIds) throws Exception {
        // Hamcrest contains requires the same ids in the same order and nothing else, so itemTotal
        // and the listed ids must agree. The ResultActions is returned so callers can chain checks
        // on the figures.
        return query("/statistics/" + path, nameValues)
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.content.itemTotal").value(intakeIds.length))
                .andExpect(jsonPath("$.content.obj[*].intakeId").value(contains(intakeIds)));
    }

    private static String[] with(String[] base, String... more) {
        // copyOf pads with nulls up to the combined length and arraycopy fills them after the base
        // pairs; with(MARCH, "value", "1") gives six strings ending in value and 1, and MARCH
        // itself is left unchanged.
        String[] all = Arrays.copyOf(base, base.length + more.length);
        System.arraycopy(more, 0, all, base.length, more.length);
        return all;
    }

    @Test
    void notOnlineAndUnReported() throws Exception {
        // Without timeStart only 1003 is not online; moving the start to 2024-03-03 adds 1001.
        intakes("getNotOnlineIntakes", new String[0], 1003);
        intakes("getNotOnlineIntakes", new String[]{"timeStart", "2024-03-03"}, 1001, 1003);
        // Unreported intakes from the same start are the same two, and 1001's row carries its last
        // report time, 2024-03-02 08:00, which is before that start.
        intakes("getUnReportedIntakes", new String[]{"timeStart", "2024-03-03"}, 1001, 1003)
                .andExpect(jsonPath("$.content.obj[0].dt").value("2024-03-02 08:00:00"));
    }

    @Test
    void neverOpenValve() throws Exception {
        // With no start date only 1002 has never opened a valve; from 2024-03-01, 1003 is added.
        intakes("getNeverOpenValveIntakes", new String[0], 1002);
        intakes("getNeverOpenValveIntakes", new String[]{"timeStart", "2024-03-01"}, 1002, 1003);
    }

    @Test
    void largeAndSmallFlow() throws Exception {
        // At threshold 100, 1001 with 150.0 is large and 1002 with 40.0 is small, while 1003 is in
        // neither list.
        intakes("getLargeFlowIntakes", new String[]{"totalAmount", "100"}, 1001)
                .andExpect(jsonPath("$.content.obj[0].totalAmount").value(150.0));
        intakes("getSmallFlowIntakes", new String[]{"totalAmount", "100"}, 1002)
                .andExpect(jsonPath("$.content.obj[0].totalAmount").value(40.0));
    }

    @Test
    void underVoltAndSignal() throws Exception {
        // Only 1001 is below 3.5 volts, at 3.2.
        intakes("getUnderVoltIntakes", new String[]{"batteryVolt", "3.5"}, 1001)
                .andExpect(jsonPath("$.content.obj[0].batteryVolt").value(3.2));
        // 信号：弱 < 10 <= 一般 < 20 <= 强
        intakes("getSpecifiedSignalIntakes", new String[]{"signalIntensity", "2"}, 1002)
                .andExpect(jsonPath("$.content.obj[0].signalIntensity").value(15));
        // Level 2 gave 1002 at intensity 15, the middle band above, so level 3 is the strong band,
        // reached here only by 1001.
        intakes("getSpecifiedSignalIntakes", new String[]{"signalIntensity", "3"}, 1001);
    }

    @Test
    void countByOpenAndCloseType() throws Exception {
        // The open type groups come back as a plain list, not a page: a group with a null type
        // first, then type 3 with one record.
        query("/statistics/getCountByOpenType", MARCH)
                .andExpect(jsonPath("$.content[*].openType").value(contains(null, 3)))
                .andExpect(jsonPath("$.content[1].openTypeName").value("中心站开阀"))
                .andExpect(jsonPath("$.content[1].recordCount").value(1));
        // closeType narrows the groups to type 5, which has one record between February and early
        // March.
        query("/statistics/getCountByCloseType", "timeStart", "2024-02-01", "timeStop", "2024-03-05", "closeType", "5")
                .andExpect(jsonPath("$.content[*].closeType").value(contains(5)))
                .andExpect(jsonPath("$.content[0].closeTypeName").value("欠费关阀"))
                .andExpect(jsonPath("$.content[0].recordCount").value(1));
    }

    @Test
    void openValveGtAndLt() throws Exception {
        // With value 1 the greater-than list holds 1001 with 2 openings; the less-than list holds
        // 1002 and 1003, and 1003 appears with 0 openings rather than being left out.
        intakes("getOpenValveGtIntakes", with(MARCH, "value", "1"), 1001)
                .andExpect(jsonPath("$.content.obj[0].openCount").value(2));
        intakes("getOpenValveLtIntakes", with(MARCH, "value", "1"), 1002, 1003)
                .andExpect(jsonPath("$.content.obj[1].openCount").value(0));
    }

    @Test
    void totalFlowGtValue() throws Exception {
        // Over 1 and 2 March only 1001's flow of 150.0 exceeds 120.
        intakes("getTotalFlowGtValueIntakes", new String[]{"timeStart", "2024-03-01", "timeStop", "2024-03-02", "value", "120"}, 1001)
                .andExpect(jsonPath("$.content.obj[0].amount").value(150.0));
    }

    @Test
    void useWaterExpenseAndTimesGtValue() throws Exception {
        String[] days = {"timeStart", "2024-03-01", "timeStop", "2024-03-02"};
        // Three figures over the same two days share the amount field: water used above 5, expense
        // above 1 (15.0 and 2.0, in that order) and use count above 1.
        intakes("getUseWaterGtValueIntakes", with(days, "value", "5"), 1001)
                .andExpect(jsonPath("$.content.obj[0].amount").value(30.0));
        intakes("getExpenseGtValueIntakes", with(days, "value", "1"), 1001, 1002)
                .andExpect(jsonPath("$.content.obj[*].amount").value(contains(15.0, 2.0)));
        intakes("getUseWaterTimesGtValueIntakes", with(days, "value", "1"), 1001)
                .andExpect(jsonPath("$.content.obj[0].amount").value(3.0));
    }

    @Test
    void useWaterDurationGtValue() throws Exception {
        // With value 30 only 1001 (60.0) qualifies; without value the same period returns 1001 and
        // 1002, so this query, unlike getOpenValveGtIntakes, accepts a missing value.
        intakes("getUseWaterDurationGtValueIntakes", with(MARCH, "value", "30"), 1001)
                .andExpect(jsonPath("$.content.obj[0].duration").value(60.0));
        intakes("getUseWaterDurationGtValueIntakes", MARCH, 1001, 1002);
    }

    @Test
    void haveOpenNoCloseAndNoOpenHaveClose() throws Exception {
        // In the period 1001 has openings without closings, and 1002 the reverse.
        intakes("getHaveOpenNoCloseIntakes", MARCH, 1001);
        intakes("getNoOpenHaveCloseIntakes", MARCH, 1002);
    }

    @Test
    void dayAndMonthIntakeAmount() throws Exception {
        // March gives day columns per intake; intakeNum "01" narrows the year query to 1001, which
        // has both a March and an April figure.
        intakes("getDayIntakeAmount", new String[]{"yearMonth", "2024-03"}, 1001, 1002)
                .andExpect(jsonPath("$.content.obj[0].amount2").value(20.0))
                .andExpect(jsonPath("$.content.obj[1].amount1").value(4.0));
        intakes("getMonthIntakeAmount", new String[]{"year", "2024", "intakeNum", "01"}, 1001)
                .andExpect(jsonPath("$.content.obj[0].month3").value(30.0))
                .andExpect(jsonPath("$.content.obj[0].month4").value(7.0));
    }

    @Test
    void dayAndMonthLossAmount() throws Exception {
        // Only 1001 has March losses: 1.5 on the 1st and 0.5 on the 2nd. By year 1003 is also
        // listed, but it has no March loss, so its month3 is null.
        intakes("getDayLossAmount", new String[]{"yearMonth", "2024-03"}, 1001)
                .andExpect(jsonPath("$.content.obj[0].lossAmount1").value(1.5))
                .andExpect(jsonPath("$.content.obj[0].lossAmount2").value(0.5));
        intakes("getMonthLossAmount", new String[]{"year", "2024"}, 1001, 1003)
                .andExpect(jsonPath("$.content.obj[*].month3").value(contains(2.0, null)));
    }

    @Test
    void controllerChecks() throws Exception {
        // Each row holds the path, the expected message, then the name/value pairs to send; the
        // span case runs from 2023-01-01 to 2024-03-01, more than a year.
        String[][] cases = {
                {"getNotOnlineIntakes", "结束时间不能早于开始时间", "timeStart", "2024-03-05", "timeStop", "2024-03-01"},
                {"getCountByOpenType", "结束时间不能早于开始时间", "timeStart", "2024-03-05", "timeStop", "2024-03-01"},
                {"getCountByCloseType", "时间跨度不能超过一年", "timeStart", "2023-01-01", "timeStop", "2024-03-01"},
                {"getOpenValveLtIntakes", "请设置查询开始时间", "timeStop", "2024-03-01", "value", "1"},
                {"getHaveOpenNoCloseIntakes", "请设置查询结束时间", "timeStart", "2024-03-01"},
                {"getOpenValveGtIntakes", "值不能为空", "timeStart", "2024-03-01", "timeStop", "2024-03-05"},
                {"getDayIntakeAmount", "年份和月份不能为空"},
                {"getDayLossAmount", "年份或月份错误", "yearMonth", "abc"},
                {"getMonthIntakeAmount", "年份不能为空"},
        };
        for (String[] c : cases) {
            // copyOfRange from index 2 drops the path and message, leaving only the parameters;
            // every case must answer code "0003".
            query("/statistics/" + c[0], Arrays.copyOfRange(c, 2, c.length))
                    .andExpect(jsonPath("$.code").value("0003"))
                    .andExpect(jsonPath("$.msg").value(c[1]));
        }
    }
}
