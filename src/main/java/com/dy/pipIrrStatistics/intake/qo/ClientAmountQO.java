/*
 * Query filter for per-client daily or monthly water amount and money; it adds month, year and
 * client number to the inherited conditions.
 */
package com.dy.pipIrrStatistics.intake.qo;

import com.dy.common.webUtil.QueryConditionVo;
import lombok.Data;

/**
 * 农户按日、按月的用水量、消费额查询条件
 */
@Data
public class ClientAmountQO extends QueryConditionVo {

    /**
     * 年月，yyyy-MM，按日查询时必须有
     */
    private String yearMonth;

    private Integer year;

    private Integer month;

    /**
     * 农户编号
     */
    private String clientNum;
}
