/*
 * Endpoint tests for the /intake and /loss reports, which spread each intake's water or loss
 * amounts over the days of a month or the months of a year. The results are checked against the
 * data @Sql loads before each test. Rows are identified by intake number, and a day or month
 * without data must come back null, not zero. The last test checks that the period parameters are
 * required.
 */
package com.dy.pipIrrStatistics.intaker;

import com.dy.pipIrrStatistics.DbTestSupport;
import org.junit.jupiter.api.Test;
import org.springframework.test.context.jdbc.Sql;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 取水口分日、分月的用水量与损耗量（/intake、/loss）：本页每个取水口一行，无数据的日、月为空
 */
@Sql({"/sql/schema.sql", "/data/base.sql", "/data/report.sql"})
class IntakeLossReportTest extends DbTestSupport {

    @Test
    void amountOfDayGivesEveryIntakeOfThePageTheAmountsOfItsDays() throws Exception {
        // March gives three intakes with columns amount1 to amount31; I-01 has nothing on the 1st
        // but 3.0 on the 31st, so the last day of the month is included.
        query("/intake/amountOfDay", "yearMonth", "2024-03")
                .andExpect(jsonPath("$.content.itemTotal").value(3))
                .andExpect(jsonPath("$.content.obj[*].intakeNum").value(contains("I-01", "I-02", "I-03")))
                .andExpect(jsonPath("$.content.obj[0].amount1").value(nullValue()))
                .andExpect(jsonPath("$.content.obj[0].amount2").value(10.5))
                .andExpect(jsonPath("$.content.obj[0].amount31").value(3.0))
                .andExpect(jsonPath("$.content.obj[1].amount12").value(7.0))
                .andExpect(jsonPath("$.content.obj[2].amount12").value(nullValue()));
    }

    @Test
    void amountOfMonthGivesTheMonthsOfTheYear() throws Exception {
        // I-02 has an August figure but none in March, and its March value comes back null.
        query("/intake/amountOfMonth", "year", "2024")
                .andExpect(jsonPath("$.content.obj[*].intakeNum").value(contains("I-01", "I-02", "I-03")))
                .andExpect(jsonPath("$.content.obj[0].month3").value(100.0))
                .andExpect(jsonPath("$.content.obj[1].month3").value(nullValue()))
                .andExpect(jsonPath("$.content.obj[1].month8").value(80.0));
    }

    @Test
    void lossAmountOfDayKeepsAnIntakeWithLossOnlyLateInTheMonth() throws Exception {
        // Filtered to I-02, the row is still returned even though its only loss falls on the 30th.
        query("/loss/lossAmountOfDay", "yearMonth", "2024-03", "intakeNum", "I-02")
                .andExpect(jsonPath("$.content.itemTotal").value(1))
                .andExpect(jsonPath("$.content.obj[*].intakeNum").value(contains("I-02")))
                .andExpect(jsonPath("$.content.obj[0].lossAmount1").value(nullValue()))
                .andExpect(jsonPath("$.content.obj[0].lossAmount30").value(1.2));
    }

    @Test
    void lossAmountOfMonthGivesTheIntakesOfTheAskedPage() throws Exception {
        // Pages count from 1: with page size 2, page 2 starts at the third intake, so itemTotal
        // stays 3 and the page holds only I-03.
        query("/loss/lossAmountOfMonth", "year", "2024", "pageSize", "2", "pageCurr", "2")
                .andExpect(jsonPath("$.content.itemTotal").value(3))
                .andExpect(jsonPath("$.content.obj[*].intakeNum").value(contains("I-03")))
                .andExpect(jsonPath("$.content.obj[0].month1").value(nullValue()))
                .andExpect(jsonPath("$.content.obj[0].month12").value(2.0));
    }

    @Test
    void yearMonthAndYearAreRequired() throws Exception {
        // Both daily reports refuse a missing yearMonth with code "0003" and the same message.
        for (String url : new String[]{"/intake/amountOfDay", "/loss/lossAmountOfDay"}) {
            query(url).andExpect(jsonPath("$.code").value("0003")).andExpect(jsonPath("$.msg").value("查询条件年月不能为空"));
        }
        // Both monthly reports likewise require year.
        for (String url : new String[]{"/intake/amountOfMonth", "/loss/lossAmountOfMonth"}) {
            query(url).andExpect(jsonPath("$.code").value("0003")).andExpect(jsonPath("$.msg").value("查询条件年度不能为空"));
        }
    }
}
