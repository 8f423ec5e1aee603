/*
 * Filter for client water statistics: the period is given by yearMonth, year or month, and the
 * client by number or name.
 */
package com.dy.pipIrrStatistics.stClient;

import com.dy.common.webUtil.QueryConditionVo;
import lombok.Data;

/**
 * 农户用水量统计查询条件
 */
@Data
public class StClientQo extends QueryConditionVo {

    /**
     * 年月，yyyy-MM，按日统计时必须有
     */
    public String yearMonth;

    public Integer year; // 年度

    public Integer month; // 月份

    public String clientNum; // 农户编号

    public String clientName; // 农户姓名
}
