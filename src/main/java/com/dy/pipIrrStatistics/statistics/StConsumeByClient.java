/*
 * Holds the period for client consumption statistics in fields and hands it to
 * StConsumeByClientSv. statistics4Day runs the day level, and statistics4MonthAndYear runs the
 * month level and then the year level; the year level reads the month rows, so that order matters.
 */
package com.dy.pipIrrStatistics.statistics;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 账户消费，按客户统计
 *
 */
@Component
public class StConsumeByClient {

	private static final Logger log = LoggerFactory.getLogger(StConsumeByClient.class);
	@Autowired
	protected StConsumeByClientSv sv;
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
	 * Stores all five values before delegating because the private helpers read them from fields.
	 * The instance keeps this state between calls, so each public call must finish before another
	 * starts on the same instance.
	 */
	protected void statistics4Day(Integer statisticsYear, Integer statisticsMonth, Integer statisticsDay, Date statisticsStartDt, Date statisticsEndDt) {
		this.statisticsYear = statisticsYear;
		this.statisticsMonth = statisticsMonth;
		this.statisticsDay = statisticsDay;
		this.statisticsStartDt = statisticsStartDt;
		this.statisticsEndDt = statisticsEndDt;
		
		statisticsDay(); // 按日，客户总消费金额、次数
	}
	/**
	 * Only year and month are refreshed here; day and the start and end dates keep whatever the
	 * last statistics4Day stored, and the month and year levels do not read them.
	 */
	protected void statistics4MonthAndYear(Integer statisticsYear, Integer statisticsMonth) {
		this.statisticsYear = statisticsYear;
		this.statisticsMonth = statisticsMonth;
		
		statisticsMonth(); // 按月，客户总消费金额、次数
		statisticsYear(); // 按年，客户总消费金额、次数
	}

	/** 按日，客户总消费金额、次数 */
	private void statisticsDay() {
		sv.statisticsDay(statisticsYear, statisticsMonth, statisticsDay, statisticsStartDt, statisticsEndDt);
	}
	/** 按月，客户总消费金额、次数 */
	private void statisticsMonth() {
		sv.statisticsMonth(statisticsYear, statisticsMonth);
	}
	/** 按年，客户总消费金额、次数 */
	private void statisticsYear() {
		sv.statisticsYear(statisticsYear);
	}

}
