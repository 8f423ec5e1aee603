/*
 * Base query parameters for the intake statistics, adding start and stop dates to the inherited
 * QueryConditionVo fields. The dates are held as strings annotated with a year-month-day pattern.
 */
package com.dy.pipIrrStatistics.intake.qo;

import com.dy.common.webUtil.QueryConditionVo;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

@Data
public class CommonQO extends QueryConditionVo {

    /**
     * 开始
     */

    @JsonFormat(pattern="yyyy-MM-dd")
    private String timeStart;
    /**
     * 结束
     */
    @JsonFormat(pattern="yyyy-MM-dd")
    private String timeStop;

}
