/*
 * Checks the /stClient reports, which spread each client's water amount, money and use count over
 * numbered columns: per day of a month, per month of a year, and per year. A column name is the
 * measure plus a number, so amount2 is day 2 of the month in amountOfDay and month 2 in
 * amountOfMonth. A slot with no data comes back null, not zero.
 */
package com.dy.pipIrrStatistics.stClient;

import com.dy.pipIrrStatistics.DbTestSupport;
import org.junit.jupiter.api.Test;
import org.springframework.test.context.jdbc.Sql;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 农户按日、按月、按年的用水量、金额、次数（/stClient）
 */
@Sql({"/sql/schema.sql", "/data/base.sql", "/data/report.sql"})
class StClientTest extends DbTestSupport {

    @Test
    void amountOfDayGivesTheClientsOfTheMonth() throws Exception {
        // yearMonth takes the 2024-03 form. For C-01, day 2 holds 10 of water, 5 of money and one
        // use, and day 20 holds 4 of water.
        query("/stClient/amountOfDay", "yearMonth", "2024-03")
                .andExpect(jsonPath("$.content.itemTotal").value(2))
                .andExpect(jsonPath("$.content.obj[*].clientNum").value(contains("C-01", "C-02")))
                .andExpect(jsonPath("$.content.obj[0].clientAddress").value("村一"))
                .andExpect(jsonPath("$.content.obj[0].amount2").value(10.0))
                .andExpect(jsonPath("$.content.obj[0].money2").value(5.0))
                .andExpect(jsonPath("$.content.obj[0].times2").value(1))
                .andExpect(jsonPath("$.content.obj[0].amount20").value(4.0))
                .andExpect(jsonPath("$.content.obj[1].amount31").value(2.0));
    }

    @Test
    void amountOfMonthFiltersByClientName() throws Exception {
        // Only one client matches 李. For that client March is null while December holds 2.
        query("/stClient/amountOfMonth", "year", "2024", "clientName", "李")
                .andExpect(jsonPath("$.content.itemTotal").value(1))
                .andExpect(jsonPath("$.content.obj[*].clientName").value(contains("李四")))
                .andExpect(jsonPath("$.content.obj[0].amount3").value(nullValue()))
                .andExpect(jsonPath("$.content.obj[0].amount12").value(2.0));
    }

    @Test
    void amountOfYearGivesEachClientAColumnPerYear() throws Exception {
        // Without parameters, obj is an object rather than a list. It holds yearGrp, a list of
        // years starting with 2024, and records, one per client. In a record one measure's column
        // can be null while another's is set.
        query("/stClient/amountOfYear")
                .andExpect(jsonPath("$.content.itemTotal").value(2))
                .andExpect(jsonPath("$.content.obj.yearGrp[0]").value(2024))
                .andExpect(jsonPath("$.content.obj.records[*].clientNum").value(contains("C-01", "C-02")))
                .andExpect(jsonPath("$.content.obj.records[0].amount1").value(14.0))
                .andExpect(jsonPath("$.content.obj.records[0].amount2").value(20.0))
                .andExpect(jsonPath("$.content.obj.records[0].times2").value(3))
                .andExpect(jsonPath("$.content.obj.records[1].amount1").value(nullValue()))
                .andExpect(jsonPath("$.content.obj.records[1].money2").value(1.0));
    }

    @Test
    void yearMonthAndYearAreRequired() throws Exception {
        // A missing yearMonth or year gives code 0003, not the 0002 that the /special reports
        // return for a missing date.
        query("/stClient/amountOfDay").andExpect(jsonPath("$.code").value("0003"));
        query("/stClient/amountOfMonth").andExpect(jsonPath("$.code").value("0003"));
    }
}
