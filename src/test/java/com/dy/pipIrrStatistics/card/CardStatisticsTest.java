/*
 * Endpoint tests for the IC card and virtual card statistics. Each test sends query parameters
 * through the inherited query helper and checks the JSON reply. The reply content is either a
 * page, with itemTotal and obj, or a single figure. Spring runs the three @Sql scripts before
 * every test method, so each test starts from the same schema and card data and the expected
 * numbers can be fixed. Validation failures come back as an ordinary reply with code "0002" and a
 * message rather than as an HTTP error.
 */
package com.dy.pipIrrStatistics.card;

import com.dy.pipIrrStatistics.DbTestSupport;
import org.junit.jupiter.api.Test;
import org.springframework.test.context.jdbc.Sql;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * IC卡、虚拟卡统计，时间段为2024年3月
 */
@Sql({"/sql/schema.sql", "/data/base.sql", "/data/card.sql"})
class CardStatisticsTest extends DbTestSupport {

    // Parameter names and values alternate, in the form the query helper takes them; the stop date
    // 2024-03-31 is the last day of the period.
    private static final String[] MARCH = {"timeStart", "2024-03-01", "timeStop", "2024-03-31"};

    @Test
    void icCardOperationCountsOfThePeriod() throws Exception {
        // Within March the card data yields two openings, one loss report and two recharges; each
        // count is read from itemTotal of a paged reply.
        query("/ic-card/getOpenCountIcCards", MARCH).andExpect(jsonPath("$.content.itemTotal").value(2));
        query("/ic-card/getLossCountIcCards", MARCH).andExpect(jsonPath("$.content.itemTotal").value(1));
        query("/ic-card/getRechargeCountIcCards", MARCH).andExpect(jsonPath("$.content.itemTotal").value(2));
    }

    @Test
    void totalMoneyLeavesCancelledCardsOut() throws Exception {
        // No period is sent, so the expected 80.5 is the money over all card data, not only March.
        query("/ic-card/getTotalMoneyIcCards").andExpect(jsonPath("$.content").value(80.5));
    }

    @Test
    void cardUsagesGiveOneRowPerCardWithFiguresOfThePeriod() throws Exception {
        // pageSize 2 limits the page while itemTotal still counts every matching card: three rows
        // in total, two returned, with the first card's recharge, water and money figures taken
        // from March.
        query("/ic-card/card_usage", "timeStart", "2024-03-01", "timeStop", "2024-03-31", "pageSize", "2")
                .andExpect(jsonPath("$.content.itemTotal").value(3))
                .andExpect(jsonPath("$.content.obj.length()").value(2))
                .andExpect(jsonPath("$.content.obj[0].cardNum").value(100001))
                .andExpect(jsonPath("$.content.obj[0].clientName").value("张三"))
                .andExpect(jsonPath("$.content.obj[0].openDt").value("2024-01-05 10:00:00"))
                .andExpect(jsonPath("$.content.obj[0].rechargeTotal").value(100.0))
                .andExpect(jsonPath("$.content.obj[0].waterAmount").value(10.0))
                .andExpect(jsonPath("$.content.obj[0].moneySpent").value(5.0))
                .andExpect(jsonPath("$.content.obj[1].rechargeTotal").value(50.0));
        // The fragment "李" alone selects one card, so the client name filter matches part of a
        // name; the water amount 4.75 comes back unrounded.
        query("/ic-card/card_usage", "timeStart", "2024-03-01", "timeStop", "2024-03-31", "clientName", "李")
                .andExpect(jsonPath("$.content.itemTotal").value(1))
                .andExpect(jsonPath("$.content.obj[0].clientNum").value("C-02"))
                .andExpect(jsonPath("$.content.obj[0].waterAmount").value(4.75))
                .andExpect(jsonPath("$.content.obj[0].moneySpent").value(2.5));
    }

    @Test
    void totalWaterUseSumsRechargeAndWaterOfThePeriod() throws Exception {
        // 150.0 is the sum of the 100.0 and 50.0 recharges seen in card_usage, and 14.75 equals
        // its 10.0 and 4.75 water amounts.
        query("/ic-card/total_water_use", MARCH)
                .andExpect(jsonPath("$.content.totalRecharge").value(150.0))
                .andExpect(jsonPath("$.content.totalConsumption").value(14.75));
    }

    @Test
    void virtualCardRegistrationsOfThePeriod() throws Exception {
        // obj[1] is the second registration in reply order, made on 2024-03-02 at 10:00.
        query("/virtual-card/getRegisterVcClients", MARCH)
                .andExpect(jsonPath("$.content.itemTotal").value(2))
                .andExpect(jsonPath("$.content.obj[1].clientName").value("李四"))
                .andExpect(jsonPath("$.content.obj[1].vcNum").value("VC-02"))
                .andExpect(jsonPath("$.content.obj[1].operateDt").value("2024-03-02 10:00:00"));
    }

    @Test
    void virtualCardCountsAndBalance() throws Exception {
        // Registration and recharge counts are bare numbers in content, not pages; the balance
        // query takes no period.
        query("/virtual-card/getRegisterCount", MARCH).andExpect(jsonPath("$.content").value(2));
        query("/virtual-card/getRechargeCount", MARCH).andExpect(jsonPath("$.content").value(3));
        query("/virtual-card/getTotalBalance").andExpect(jsonPath("$.content").value(25.0));
        // an empty start date means today, as a missing one does
        query("/virtual-card/getRegisterCount", "timeStart", "", "timeStop", "2024-03-31").andExpect(jsonPath("$.content").value(0));
    }

    @Test
    void largeRechargeClientsSumTheirRechargesOfThePeriod() throws Exception {
        // Only clients whose March recharges add up past the threshold of 100 are listed; C-01
        // qualifies with 120.0.
        query("/virtual-card/getLargeRechargeClients", "timeStart", "2024-03-01", "timeStop", "2024-03-31", "totalRecharge", "100")
                .andExpect(jsonPath("$.content.itemTotal").value(1))
                .andExpect(jsonPath("$.content.obj[0].clientNum").value("C-01"))
                .andExpect(jsonPath("$.content.obj[0].rechargeTotal").value(120.0));
    }

    @Test
    void validationFailuresAreAnsweredAsFail() throws Exception {
        // An empty timeStop is rejected like a missing one, with the message that the end time
        // must not be empty.
        query("/virtual-card/getRegisterVcClients", "timeStop", "")
                .andExpect(jsonPath("$.code").value("0002"))
                .andExpect(jsonPath("$.msg").value("结束时间不能为空"));
        // A start date without a stop date is also refused with code "0002".
        query("/virtual-card/getRechargeCount", "timeStart", "2024-03-01")
                .andExpect(jsonPath("$.code").value("0002"));
        // A full period without totalRecharge still fails, because the amount threshold is
        // required.
        query("/virtual-card/getLargeRechargeClients", MARCH)
                .andExpect(jsonPath("$.code").value("0002"))
                .andExpect(jsonPath("$.msg").value("指定充值金额不能为空"));
    }
}
