/*
 * Loads report.sql on top of the schema and base data, then checks each ar4Statistics endpoint's
 * JSON values in order. It also checks the error code returned when intakeId is missing.
 */
package com.dy.pipIrrStatistics.allRound;

import com.dy.pipIrrStatistics.DbTestSupport;
import org.junit.jupiter.api.Test;
import org.springframework.test.context.jdbc.Sql;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 取水口 I-01（1001）最近的各类记录，新的在前
 */
@Sql({"/sql/schema.sql", "/data/base.sql", "/data/report.sql"})
class Ar4StatisticsTest extends DbTestSupport {

    @Test
    void openCloseValveInfo() throws Exception {
        // The three uses come back as C-03, C-02, C-01. Index 2 is checked for its open time, 5.0
        // water, 2.5 money and 60.0 duration.
        query("/ar4Statistics/openCloseValveInfo", "intakeId", "1001")
                .andExpect(jsonPath("$.content[*].clientNum").value(contains("C-03", "C-02", "C-01")))
                .andExpect(jsonPath("$.content[0].closeType").value("紧急关阀"))
                .andExpect(jsonPath("$.content[1].clientName").value("李四"))
                .andExpect(jsonPath("$.content[2].opDt").value("2024-03-02 08:00:00"))
                .andExpect(jsonPath("$.content[2].amount").value(5.0))
                .andExpect(jsonPath("$.content[2].money").value(2.5))
                .andExpect(jsonPath("$.content[2].duration").value(60.0));
    }

    @Test
    void lossDayRecords() throws Exception {
        // dt comes back as a bare yyyy-MM-dd string, and March precedes February.
        query("/ar4Statistics/lossDayRecords", "intakeId", "1001")
                .andExpect(jsonPath("$.content[*].dt").value(contains("2024-03-01", "2024-02-01")))
                .andExpect(jsonPath("$.content[*].amount").value(contains(0.5, 0.8)));
    }

    @Test
    void lossMonthRecords() throws Exception {
        // 2024-01 precedes 2023-12, so ordering goes by year before month; sorting by month alone
        // would put 12 first.
        query("/ar4Statistics/lossMonthRecords", "intakeId", "1001")
                .andExpect(jsonPath("$.content[*].year").value(contains(2024, 2023)))
                .andExpect(jsonPath("$.content[*].month").value(contains(1, 12)))
                .andExpect(jsonPath("$.content[*].amount").value(contains(5.0, 9.0)));
    }

    @Test
    void amountDayRecords() throws Exception {
        // 2024-04-01 comes before 2024-03-31, so the descending order crosses month ends. The
        // amounts follow their dates, not their size.
        query("/ar4Statistics/amountDayRecords", "intakeId", "1001")
                .andExpect(jsonPath("$.content[*].dt").value(contains("2024-04-01", "2024-03-31", "2024-03-02")))
                .andExpect(jsonPath("$.content[*].amount").value(contains(99.0, 3.0, 10.5)));
    }

    @Test
    void amountMonthRecords() throws Exception {
        // Only year and amount are asserted here; month is left unchecked.
        query("/ar4Statistics/amountMonthRecords", "intakeId", "1001")
                .andExpect(jsonPath("$.content[*].year").value(contains(2024, 2023)))
                .andExpect(jsonPath("$.content[*].amount").value(contains(100.0, 999.0)));
    }

    @Test
    void intakeIdIsRequired() throws Exception {
        // Each of the five endpoints, called with no parameters, answers with code 0004.
        for (String path : new String[]{"openCloseValveInfo", "lossDayRecords", "lossMonthRecords", "amountDayRecords", "amountMonthRecords"}) {
            query("/ar4Statistics/" + path).andExpect(jsonPath("$.code").value("0004"));
        }
    }
}
