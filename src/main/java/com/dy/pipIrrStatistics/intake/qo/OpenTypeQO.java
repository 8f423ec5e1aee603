/*
 * Query parameters that do not extend QueryConditionVo. They hold an open type code plus start and
 * stop dates, kept as strings annotated with a year-month-day pattern.
 */
package com.dy.pipIrrStatistics.intake.qo;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

@Data
public class OpenTypeQO {

    private Integer openType;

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
