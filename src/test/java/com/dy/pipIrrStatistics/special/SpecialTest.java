/*
 * Checks the two /special reports against rows loaded by the scripts on the class: /special/steal
 * from a start day, and /special/abnormalCloseValve for one day. Each query call passes name/value
 * parameter pairs. Assertions read content.itemTotal and content.obj for results, or code and msg
 * when input is rejected.
 */
package com.dy.pipIrrStatistics.special;

import com.dy.pipIrrStatistics.DbTestSupport;
import org.junit.jupiter.api.Test;
import org.springframework.test.context.jdbc.Sql;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 涉嫌偷水、异常关阀
 */
@Sql({"/sql/schema.sql", "/data/base.sql", "/data/report.sql"})
class SpecialTest extends DbTestSupport {

    @Test
    void stealGivesUsesWithWaterButNoMoneyFromTheDayOn() throws Exception {
        query("/special/steal", "fromDt", "2024-03-02")
                .andExpect(jsonPath("$.content.itemTotal").value(2))
                .andExpect(jsonPath("$.content.obj[*].intakeNum").value(contains("I-01", "I-02")))
                .andExpect(jsonPath("$.content.obj[0].clientName").value("李四"))
                .andExpect(jsonPath("$.content.obj[0].amount").value(8.0))
                .andExpect(jsonPath("$.content.obj[0].openType").value("中心站开阀"))
                .andExpect(jsonPath("$.content.obj[1].money").value(nullValue()));
        // Adding duration 60 cuts the two rows down to one whose duration is 120, so the parameter
        // filters rows rather than changing their values.
        query("/special/steal", "fromDt", "2024-03-02", "duration", "60")
                .andExpect(jsonPath("$.content.obj[*].duration").value(contains(120.0)));
    }

    @Test
    void abnormalCloseValveGivesTheAbnormalClosingsOfTheDay() throws Exception {
        query("/special/abnormalCloseValve", "atDt", "2024-03-03")
                .andExpect(jsonPath("$.content.itemTotal").value(2))
                .andExpect(jsonPath("$.content.obj[*].closeType").value(contains("欠费关阀", "流量计故障关阀")))
                .andExpect(jsonPath("$.content.obj[1].clDt").value("2024-03-03 12:30:00"));
        // The name fragment 李 is enough to keep client C-02 and drop the other closing.
        query("/special/abnormalCloseValve", "atDt", "2024-03-03", "clientName", "李")
                .andExpect(jsonPath("$.content.obj[*].clientNum").value(contains("C-02")));
    }

    @Test
    void dateIsRequired() throws Exception {
        // An empty fromDt is treated like a missing one and gets code 0002 with the empty-date
        // message.
        query("/special/steal", "fromDt", "").andExpect(jsonPath("$.code").value("0002")).andExpect(jsonPath("$.msg").value("日期不能为空"));
        query("/special/abnormalCloseValve").andExpect(jsonPath("$.code").value("0002"));
    }
}
