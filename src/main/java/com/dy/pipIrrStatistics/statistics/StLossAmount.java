/*
 * Runs loss statistics for one month and then for its year through StLossAmountSv. The month step
 * goes first because the year step aggregates the month rows it stores.
 */
package com.dy.pipIrrStatistics.statistics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StLossAmount {
    private static final Logger log = LoggerFactory.getLogger(StLossAmount.class);
    @Autowired
    protected StLossAmountSv sv;

    private Integer statisticsYear;
    private Integer statisticsMonth;
    private Long statisticsStartId;
    private Long statisticsEndId;


    /**
     * Arguments are copied into fields that the two private steps read, so those steps see the
     * latest call's values.
     */
    protected void statistics(Integer statisticsYear, Integer statisticsMonth, Long statisticsStartId, Long statisticsEndId) {
        this.statisticsYear = statisticsYear;
        this.statisticsMonth = statisticsMonth;
        this.statisticsStartId = statisticsStartId;
        this.statisticsEndId = statisticsEndId;
        statisticsMonth();
        statisticsYear();
    }

    private void statisticsMonth() {
        sv.statisticsMonth(statisticsYear, statisticsMonth, statisticsStartId, statisticsEndId);
    }

    private void statisticsYear() {
        sv.statisticsYear(statisticsYear);
    }
}
