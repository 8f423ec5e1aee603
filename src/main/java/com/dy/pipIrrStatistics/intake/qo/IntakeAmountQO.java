/*
 * Query filter for per-intake daily or monthly water or loss amounts; it adds year, month and
 * intake number to the inherited conditions.
 */
package com.dy.pipIrrStatistics.intake.qo;

import com.dy.common.webUtil.QueryConditionVo;
import lombok.Data;

/**
 * 取水口按日、按月的用水量（损耗量）查询条件
 */
@Data
public class IntakeAmountQO extends QueryConditionVo {

    /**
     * 年月，yyyy-MM，按日查询时必须有
     */
    private String yearMonth;

    private Integer year;

    private Integer month;

    /**
     * 取水口编号
     */
    private String intakeNum;
}
