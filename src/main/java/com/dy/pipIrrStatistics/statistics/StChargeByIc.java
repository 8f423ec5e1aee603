/*
 * Entry point for recharge statistics per client and IC card. Each entry method copies its
 * arguments into instance fields and then calls private steps that pass those fields to
 * StChargeByIcSv. The day step aggregates recharge history within an id range into one day slot.
 * The month and year steps roll up rows that are already stored.
 */
package com.dy.pipIrrStatistics.statistics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 按客户和IC卡号统计充值情况
 */
@Component
public class StChargeByIc {

    private final static Logger log = LoggerFactory.getLogger(StChargeByIc.class);

    @Autowired
    protected StChargeByIcSv sv;

    /**
     * These fields are written only by the two entry methods and read by the private steps
     * straight after, so each step sees the values from the most recent entry call.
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
     * 按IC卡号统计某月和某年的充值情况
     */
    protected void statistics4MonthAndYear(Integer statisticsYear, Integer statisticsMonth) {
        this.statisticsYear = statisticsYear;
        this.statisticsMonth = statisticsMonth;
        // Month must run before year, because the year totals are built from the month rows this
        // call writes.
        statisticsMonth();
        statisticsYear();
    }

    /**
     * 按客户和IC卡号统计某天的充值情况
     */
    private void statisticsDay() {
        sv.statisticsDay(statisticsYear, statisticsMonth, statisticsDay, statisticsStartId, statisticsEndId);
    }

    /**
     * 按客户和IC卡号统计某月的充值情况
     */
    private void statisticsMonth() {
        sv.statisticsMonth(statisticsYear, statisticsMonth);
    }

    /**
     * 按客户和IC卡号统计某年的充值情况
     */
    private void statisticsYear() {
        sv.statisticsYear(statisticsYear);
    }

}
