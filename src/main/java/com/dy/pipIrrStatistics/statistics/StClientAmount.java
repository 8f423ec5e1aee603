/*
 * Entry point for metering and charge statistics per client. Each public method stores its
 * arguments in instance fields and then calls private steps that pass them to StClientAmountSv.
 * statistics4Day handles one day, and statistics handles a month followed by its year.
 */
package com.dy.pipIrrStatistics.statistics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 计量和收费情况按客户进行统计
 */
@Component
public class StClientAmount {

    private final static Logger log = LoggerFactory.getLogger(StClientAmount.class);

    @Autowired
    protected StClientAmountSv sv;

    /**
     * These fields are written only by the two entry methods. statistics leaves statisticsDay as
     * the previous call set it, which is harmless because the month and year steps don't read it.
     */
    private Integer statisticsYear;

    private Integer statisticsMonth;

    private Integer statisticsDay;

    private Long statisticsStartId;

    private Long statisticsEndId;

    protected void statistics4Day(Integer statisticsYear, Integer statisticsMonth,
                                  Integer statisticsDay, Long statisticsStartId,
                                  Long statisticsEndId) {
        this.statisticsYear = statisticsYear;
        this.statisticsMonth = statisticsMonth;
        this.statisticsDay = statisticsDay;
        this.statisticsStartId = statisticsStartId;
        this.statisticsEndId = statisticsEndId;
        statisticsDay();
    }

    /**
     * 统计按客户计量收费情况，主要包括按年份和月份的计量和收费情况
     */
    protected void statistics(Integer statisticsYear, Integer statisticsMonth, Long statisticsStartId,
                              Long statisticsEndId) {
        this.statisticsYear = statisticsYear;
        this.statisticsMonth = statisticsMonth;
        this.statisticsStartId = statisticsStartId;
        this.statisticsEndId = statisticsEndId;
        // Month runs before year. Unlike StChargeByIc, the month step here also receives the id
        // range, which statistics must therefore set first.
        statisticsMonth();
        statisticsYear();
    }

    /**
     * 按客户统计某天的计量收费情况
     */
    private void statisticsDay() {
        sv.statisticsDay(statisticsYear, statisticsMonth, statisticsDay, statisticsStartId, statisticsEndId);
    }

    /**
     * 按客户统计某月的计量收费情况
     */
    private void statisticsMonth() {
        sv.statisticsMonth(statisticsYear, statisticsMonth, statisticsStartId, statisticsEndId);
    }

    /**
     * 按客户统计某年的计量收费情况
     */
    private void statisticsYear() {
        sv.statisticsYear(statisticsYear);
    }

}
