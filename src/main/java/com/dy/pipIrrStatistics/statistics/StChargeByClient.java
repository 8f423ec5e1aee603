/*
 * Runs the per-client recharge rollups through StChargeByClientSv. Each entry point stores its
 * arguments in fields and then calls private methods that pass those fields on.
 * statistics4MonthAndYear runs the month rollup before the year rollup, since the service builds
 * year figures from the month table.
 */
package com.dy.pipIrrStatistics.statistics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StChargeByClient {
    final private static Logger log = LoggerFactory.getLogger(StChargeByClient.class);
    @Autowired
    protected StChargeByClientSv sv;
    private Integer statisticsYear;
    private Integer statisticsMonth;
    private Integer statisticsDay;
    private Long statisticsStartId; // 参与统计的充值记录Id开始值
    private Long statisticsEndId; // 参与统计的充值记录Id结束值

    /**
     * Sets every field the day rollup reads before running it; the month and year entry point
     * leaves statisticsDay and the id range as earlier calls set them.
     */
    protected void statistics4Day(Integer statisticsYear, Integer statisticsMonth, Integer statisticsDay, Long statisticsStartId, Long statisticsEndId) {
        this.statisticsYear = statisticsYear;
        this.statisticsMonth = statisticsMonth;
        this.statisticsDay = statisticsDay;
        this.statisticsStartId = statisticsStartId;
        this.statisticsEndId = statisticsEndId;
        this.statisticsDay();
    }

    protected void statistics4MonthAndYear(Integer statisticsYear, Integer statisticsMonth){
        this.statisticsYear = statisticsYear;
        this.statisticsMonth = statisticsMonth;
        this.statisticsMonth();
        this.statisticsYear();
    }

    private void statisticsDay() { sv.statisticsDay(statisticsYear, statisticsMonth, statisticsDay, statisticsStartId, statisticsEndId); }
    private void statisticsMonth() { sv.statisticsMonth(statisticsYear, statisticsMonth); }
    private void statisticsYear() { sv.statisticsYear(statisticsYear); }
}
