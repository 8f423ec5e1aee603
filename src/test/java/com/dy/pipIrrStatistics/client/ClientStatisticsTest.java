/*
 * Endpoint tests for the per-client statistics under /statistics. They cover threshold queries
 * that split clients into those above and below a value, daily and monthly amount tables, recharge
 * summaries and per-card usage. The @Sql scripts are loaded before each test, so the client
 * numbers and figures expected here come from that fixed data. Most checks go through
 * expectClients, which compares the whole page against alternating client numbers and values.
 * Error replies carry code "0003" for year and month parameters, and "0002" for a threshold that
 * is not a number.
 */
package com.dy.pipIrrStatistics.client;

import com.dy.pipIrrStatistics.DbTestSupport;
import org.junit.jupiter.api.Test;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.ResultActions;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 农户统计：数据见 data/client.sql
 */
@Sql({"/sql/schema.sql", "/data/base.sql", "/data/client.sql"})
class ClientStatisticsTest extends DbTestSupport {

    // Parameter names and values for the whole of May 2024, which most tests use as their period.
    private static final String[] MAY = {"timeStart", "2024-05-01", "timeStop", "2024-05-31"};

    // Appends one more name/value pair to the May period; may("openCount", "2") gives six strings,
    // the four of MAY followed by openCount and 2.
    private static String[] may(String name, String value) {
        return new String[]{MAY[0], MAY[1], MAY[2], MAY[3], name, value};
    }

    /**
     * 依次断言各行的农户编号和统计值，以及记录总数
     */
    private static void expectClients(ResultActions ra, String figure, Object... numAndValue) throws Exception {
        // Integer division, so a trailing odd element is ignored: "C-01", 3 gives n = 1, and the
        // reply must then hold exactly one row.
        int n = numAndValue.length / 2;
        // Both itemTotal and the page length must equal n, so every matching client has to be on
        // the returned page.
        ra.andExpect(jsonPath("$.code").value("0001"))
                .andExpect(jsonPath("$.content.itemTotal").value(n))
                .andExpect(jsonPath("$.content.obj.length()").value(n));
        for (int i = 0; i < n; i++) {
            // Row i is matched against pair i, so the arguments must follow the order of the
            // reply.
            ra.andExpect(jsonPath("$.content.obj[" + i + "].clientNum").value(numAndValue[2 * i]))
                    .andExpect(jsonPath("$.content.obj[" + i + "]." + figure).value(numAndValue[2 * i + 1]));
        }
    }

    @Test
    void openCountAboveAndBelowThreshold() throws Exception {
        // With threshold 2 the large query returns only C-01 with 3 openings and the small query
        // only C-02 with 1.
        expectClients(query("/statistics/getLargeOpenCountClients", may("openCount", "2")), "openCount", "C-01", 3);
        expectClients(query("/statistics/getSmallOpenCountClients", may("openCount", "2")), "openCount", "C-02", 1);
    }

    @Test
    void waterConsumptionAboveAndBelowThreshold() throws Exception {
        // Threshold 18 splits the May water use: C-02 at 20.0 is above and C-01 at 17.5 is below.
        expectClients(query("/statistics/getLargeWaterConsumptionClients", may("waterConsumption", "18")),
                "waterConsumption", "C-02", 20.0);
        expectClients(query("/statistics/getSmallWaterConsumptionClients", may("waterConsumption", "18")),
                "waterConsumption", "C-01", 17.5);
    }

    @Test
    void amountSpentAboveAndBelowThreshold() throws Exception {
        // Threshold 9 puts C-02, with 10.0 spent, above and C-01, with 8.5, below.
        expectClients(query("/statistics/getLargeAmountSpentClients", may("amountSpent", "9")), "amountSpent", "C-02", 10.0);
        expectClients(query("/statistics/getSmallAmountSpentClients", may("amountSpent", "9")), "amountSpent", "C-01", 8.5);
    }

    @Test
    void waterDurationWithoutPeriodCoversAllUses() throws Exception {
        // No period is sent, so durations cover every use: at 115 only C-02 (120.0) is above,
        // while C-01 (110.0) and C-03 (15.0) are both below.
        expectClients(query("/statistics/getLargeWaterDurationClients", "waterDuration", "115"), "waterDuration", "C-02", 120.0);
        expectClients(query("/statistics/getSmallWaterDurationClients", "waterDuration", "115"),
                "waterDuration", "C-01", 110.0, "C-03", 15.0);
    }

    @Test
    void dayAmountAndMoneyOfMonth() throws Exception {
        // Day columns run from amount1 to amount31 for May; C-02 has no use on the first day, so
        // its amount1 is null, not zero.
        expectClients(query("/statistics/getDayAmountAndMoney", "yearMonth", "2024-05"), "amount1", "C-01", 10.0, "C-02", null);
        query("/statistics/getDayAmountAndMoney", "yearMonth", "2024-05")
                .andExpect(jsonPath("$.content.obj[0].amount2").value(5.5))
                .andExpect(jsonPath("$.content.obj[0].money1").value(5.0))
                .andExpect(jsonPath("$.content.obj[1].amount31").value(20.0))
                .andExpect(jsonPath("$.content.obj[1].money31").value(10.0));
    }

    @Test
    void monthAmountAndMoneyOfYear() throws Exception {
        // Month columns are amountN and moneyN for month N; both clients have May figures, and
        // C-02 also has June.
        expectClients(query("/statistics/getMonthAmountAndMoney", "year", "2024"), "amount5", "C-01", 15.5, "C-02", 20.0);
        query("/statistics/getMonthAmountAndMoney", "year", "2024")
                .andExpect(jsonPath("$.content.obj[0].money5").value(7.5))
                .andExpect(jsonPath("$.content.obj[1].amount6").value(3.0))
                .andExpect(jsonPath("$.content.obj[1].money6").value(1.5));
    }

    @Test
    void openIcCardClients() throws Exception {
        expectClients(query("/statistics/getOpenIcCardClients", MAY), "openCardCount", "C-01", 1, "C-02", 1);
    }

    @Test
    void rechargeTotalsAndTotalsAboveValue() throws Exception {
        // May recharge totals are 150.0 over two recharges for C-01 and 30.0 for C-02; above 100
        // only C-01 is left.
        expectClients(query("/statistics/getRechargeTotalClients", MAY), "rechargeTotal", "C-01", 150.0, "C-02", 30.0);
        query("/statistics/getRechargeTotalClients", MAY).andExpect(jsonPath("$.content.obj[0].rechargeTimes").value(2));
        expectClients(query("/statistics/getRechargeTotalGtValueClients", may("value", "100")), "rechargeTotal", "C-01", 150.0);
    }

    @Test
    void clientsNotRechargedSince() throws Exception {
        // These clients' last recharge is before 2024-05-15: C-02 last recharged on 2024-05-10,
        // and C-03 has no recharge and is listed with a null date.
        expectClients(query("/statistics/getNotRechargeLastClients", "timeStart", "2024-05-15"),
                "lastRechargeDt", "C-02", "2024-05-10 10:00:00", "C-03", null);
    }

    @Test
    void clientUsagesPerCard() throws Exception {
        // There is one row per card for May; the third card has no use and reports 0.0 water,
        // unlike the null day columns of the amount tables.
        query("/statistics/client_usage", MAY)
                .andExpect(jsonPath("$.content.itemTotal").value(3))
                .andExpect(jsonPath("$.content.obj[0].cardNum").value(100001))
                .andExpect(jsonPath("$.content.obj[0].openDt").value("2024-01-05 10:00:00"))
                .andExpect(jsonPath("$.content.obj[0].rechargeTotal").value(150.0))
                .andExpect(jsonPath("$.content.obj[0].waterAmount").value(15.5))
                .andExpect(jsonPath("$.content.obj[0].moneySpent").value(7.5))
                .andExpect(jsonPath("$.content.obj[1].rechargeTotal").value(30.0))
                .andExpect(jsonPath("$.content.obj[1].waterAmount").value(20.0))
                .andExpect(jsonPath("$.content.obj[2].waterAmount").value(0.0));
        // A name fragment with only a start date still finds C-02, whose card number is 100002.
        expectClients(query("/statistics/client_usage", "clientName", "李", "timeStart", "2024-05-01"), "cardNum", "C-02", 100002);
    }

    @Test
    void errorPaths() throws Exception {
        // A missing yearMonth, a yearMonth not written as yyyy-MM and a missing year are each
        // answered with code "0003" and their own message.
        query("/statistics/getDayAmountAndMoney")
                .andExpect(jsonPath("$.code").value("0003")).andExpect(jsonPath("$.msg").value("年份和月份不能为空"));
        query("/statistics/getDayAmountAndMoney", "yearMonth", "2024年5月")
                .andExpect(jsonPath("$.code").value("0003")).andExpect(jsonPath("$.msg").value("年份或月份错误"));
        query("/statistics/getMonthAmountAndMoney")
                .andExpect(jsonPath("$.code").value("0003")).andExpect(jsonPath("$.msg").value("年份不能为空"));
        // A threshold that is not a number is answered with code "0002" instead of "0003".
        query("/statistics/getLargeOpenCountClients", "openCount", "many").andExpect(jsonPath("$.code").value("0002"));
    }
}
