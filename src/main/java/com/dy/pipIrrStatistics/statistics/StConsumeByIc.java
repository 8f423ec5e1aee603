/*
 * Holds the statistics period in fields and passes it to StConsumeByIcSv. statistics4Day forwards
 * year, month, day and the start and end dates for the day level. statistics4MonthAndYear runs the
 * month level and then the year level for the given year and month.
 */
package com.dy.pipIrrStatistics.statistics;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * IC卡消费统计
 *
 */
@Component
public class StConsumeByIc {

	private static final Logger log = LoggerFactory.getLogger(StConsumeByIc.class);
	@Autowired
	protected StConsumeByIcSv sv;
	/** 统计年 */
	private Integer statisticsYear;
	/** 统计月 */
	private Integer statisticsMonth;
	/** 统计日 */
	private Integer statisticsDay;
	/** 统计起始时间 */
	private Date statisticsStartDt;
	/** 统计截止时间 */
	private Date statisticsEndDt;

	/**
	 * All five fields are set before the helper reads them. Because they stay on the instance
	 * between calls, one public call must finish before another begins on the same instance.
	 */
	protected void statistics4Day(Integer statisticsYear, Integer statisticsMonth, Integer statisticsDay, Date statisticsStartDt, Date statisticsEndDt) {
		this.statisticsYear = statisticsYear;
		this.statisticsMonth = statisticsMonth;
		this.statisticsDay = statisticsDay;
		this.statisticsStartDt = statisticsStartDt;
		this.statisticsEndDt = statisticsEndDt;
		
		statisticsDay(); // 按日统计IC卡消费
	}
	/**
	 * Day and the dates are not reset here and keep their last values; only year and month reach
	 * the month and year calls.
	 */
	protected void statistics4MonthAndYear(Integer statisticsYear, Integer statisticsMonth) {
		this.statisticsYear = statisticsYear;
		this.statisticsMonth = statisticsMonth;
		
		statisticsMonth(); // 按月统计IC卡消费
		statisticsYear(); // 按年统计IC卡消费
	}

	/** 按日统计IC卡消费 */
	private void statisticsDay() {
		sv.statisticsDay(statisticsYear, statisticsMonth, statisticsDay, statisticsStartDt, statisticsEndDt);
	}
	/** 按月统计IC卡消费 */
	private void statisticsMonth() {
		sv.statisticsMonth(statisticsYear, statisticsMonth);
	}
	/** 按年统计IC卡消费 */
	private void statisticsYear() {
		sv.statisticsYear(statisticsYear);
	}

}
