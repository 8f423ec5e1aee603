/*
 * Runs intake-amount statistics for one month and then for its year through StIntakeAmountSv. The
 * year step has to come second because it aggregates the month rows that the first step writes.
 */
package com.dy.pipIrrStatistics.statistics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StIntakeAmount {
    private static final Logger log = LoggerFactory.getLogger(StIntakeAmount.class);
    @Autowired
    protected StIntakeAmountSv sv;

    private Integer statisticsYear;
    private Integer statisticsMonth;
    private Long statisticsStartId;
    private Long statisticsEndId;


    /**
     * The arguments are kept in fields that the two private steps read, so those fields hold the
     * values of the latest call.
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
