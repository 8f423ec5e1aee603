/*
 * Computes yesterday's day statistics and then month and year statistics for one organisation's
 * data. It takes the organisation tag from the job data, puts it into DataSourceContext and
 * fetches the seven statistics beans from Spring. It then derives date and id bounds into instance
 * fields and passes them to the beans. Day statistics use yesterday's year, month and day; month
 * and year statistics then cover last month when today is the 1st, and the current month
 * otherwise.
 */
package com.dy.pipIrrStatistics.statistics;

import com.dy.common.multiDataSource.DataSourceContext;
import com.dy.common.schedulerTask.TaskJob;
import com.dy.common.springUtil.SpringContextUtil;
import com.dy.common.util.DateTime;
import com.dy.common.util.IDLongGenerator;

import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class StatisticsJob extends TaskJob {
    private static Logger log = LogManager.getLogger(StatisticsJob.class.getName());
    private String orgTag;
    private StLossAmount stLossAmount;
    private StIntakeAmount stIntakeAmount;
    private StClientAmount stClientAmount;
    private StChargeByIc stChargeByIc;
    private StChargeByClient stChargeByClient;
    private StConsumeByIc stConsumeByIc;
    private StConsumeByClient stConsumeByClient;

    private Integer statisticsYear;
    private Integer statisticsMonth;
    private Integer statisticsDay;

    private Long statistics4DayStartId;
    private Long statistics4DayEndId;
    private Date statistics4DayStartDt;
    private Date statistics4DayEndDt;
    private Long statistics4MonthYearStartId;
    private Long statistics4MonthYearEndId;

    /**
     * 统计前一天的日数据，再做月、年统计
     *
     * @param ctx
     * @throws JobExecutionException
     */
    public void execute(JobExecutionContext ctx) throws JobExecutionException {
        // Without a "tag" entry, the job returns before touching any data.
        JobDataMap jobDataMap = ctx.getJobDetail().getJobDataMap();
        if (jobDataMap != null) {
            this.orgTag = (String) jobDataMap.get("tag");
        }
        if (orgTag == null) {
            return;
        }
        // The tag is placed in DataSourceContext before any statistics bean is called.
        DataSourceContext.set(orgTag);

        stLossAmount = (StLossAmount) SpringContextUtil.getBean(StLossAmount.class);
        stIntakeAmount = (StIntakeAmount) SpringContextUtil.getBean(StIntakeAmount.class);
        stClientAmount = (StClientAmount) SpringContextUtil.getBean(StClientAmount.class);
        stChargeByIc = (StChargeByIc) SpringContextUtil.getBean(StChargeByIc.class);
        stChargeByClient = (StChargeByClient) SpringContextUtil.getBean(StChargeByClient.class);
        stConsumeByIc = (StConsumeByIc) SpringContextUtil.getBean(StConsumeByIc.class);
        stConsumeByClient = (StConsumeByClient) SpringContextUtil.getBean(StConsumeByClient.class);
        // If any of the seven beans is missing, the job logs an error and stops before any
        // statistics run.
        if (stLossAmount == null || stIntakeAmount == null || stClientAmount == null || stChargeByIc == null
                || stChargeByClient == null || stConsumeByIc == null || stConsumeByClient == null) {
            log.error("未能从Spring容器中得到统计bean");
            return;
        }

        String yesterday = DateTime.lastXDay_yyyy_MM_dd(1);
        // The date string is split into year, month and day at indexes 0, 1 and 2.
        int[] yesterdayGrp = DateTime.yyyy_MM_dd_2_ymdGroup(yesterday);
        statisticsYear = yesterdayGrp[0];
        statisticsMonth = yesterdayGrp[1];
        statisticsDay = yesterdayGrp[2];

        // Id and time bounds for yesterday only, used by the day statistics.
        statistics4DayStartId = IDLongGenerator.generateOneDayStartId(statisticsYear, statisticsMonth, statisticsDay);
        statistics4DayEndId = IDLongGenerator.generateOneDayEndId(statisticsYear, statisticsMonth, statisticsDay);
        statistics4DayStartDt = DateTime.startOfDay(statisticsYear, statisticsMonth, statisticsDay);
        statistics4DayEndDt = DateTime.endOfDay(statisticsYear, statisticsMonth, statisticsDay);

        // This call must run before the fields below are reassigned, because it reads
        // statisticsYear, statisticsMonth and statisticsDay as yesterday's values.
        doStatisticsDay();

        int[] ymd = DateTime.yyyy_MM_dd_2_ymdGroup(DateTime.yyyy_MM_dd());
        // On the 1st, yesterday was the last day of the previous month, so that month is closed
        // out now that the figures for its final day exist.
        if (ymd[2] == 1) {//如果是1日，则月、年统计，统计上个月
            String statisticsYyyy_mm = DateTime.lastMonth_ym();
            // Characters 0 to 3 are parsed as the year and 5 to 6 as the month, so the string must
            // hold the year, one separator character, then a two-digit month.
            statisticsYear = Integer.parseInt(statisticsYyyy_mm.substring(0, 4));
            statisticsMonth = Integer.parseInt(statisticsYyyy_mm.substring(5, 7));
            statistics4MonthYearStartId = IDLongGenerator.generateOneDayStartId(statisticsYear, statisticsMonth, 1);
            // The range runs from the start id of day 1 to the end id of the month's last day, for
            // example day 30 for a 30-day month.
            statistics4MonthYearEndId = IDLongGenerator.generateOneDayEndId(statisticsYear, statisticsMonth, DateTime.endDayOfMonth(statisticsYear, statisticsMonth));
        } else {//如果非1日，则月、年统计，统计当前月
            // Any other day means yesterday was in the current month, so the month's total so far
            // is recomputed.
            statisticsYear = ymd[0];
            statisticsMonth = ymd[1];
            statistics4MonthYearStartId = IDLongGenerator.generateOneDayStartId(ymd[0], ymd[1], 1);
            statistics4MonthYearEndId = IDLongGenerator.generateOneDayEndId(ymd[0], ymd[1], DateTime.endDayOfMonth(statisticsYear, statisticsMonth));
        }

        doStatisticsMonthAndYear();
    }

    /**
     * The id-based statistics get yesterday's id bounds, while the two consume statistics get its
     * start and end times.
     */
    private void doStatisticsDay() {
        stClientAmount.statistics4Day(statisticsYear, statisticsMonth, statisticsDay, statistics4DayStartId, statistics4DayEndId);
        stChargeByIc.statistics4Day(statisticsYear, statisticsMonth, statisticsDay, statistics4DayStartId, statistics4DayEndId);
        stChargeByClient.statistics4Day(statisticsYear, statisticsMonth, statisticsDay, statistics4DayStartId, statistics4DayEndId);
        stConsumeByIc.statistics4Day(statisticsYear, statisticsMonth, statisticsDay, statistics4DayStartDt, statistics4DayEndDt);
        stConsumeByClient.statistics4Day(statisticsYear, statisticsMonth, statisticsDay, statistics4DayStartDt, statistics4DayEndDt);
    }

    /**
     * Loss, intake and client amounts receive the month's id range; the charge and consume
     * statistics receive only the year and month.
     */
    private void doStatisticsMonthAndYear() {
        stLossAmount.statistics(statisticsYear, statisticsMonth, statistics4MonthYearStartId, statistics4MonthYearEndId);
        stIntakeAmount.statistics(statisticsYear, statisticsMonth, statistics4MonthYearStartId, statistics4MonthYearEndId);
        stClientAmount.statistics(statisticsYear, statisticsMonth, statistics4MonthYearStartId, statistics4MonthYearEndId);
        stChargeByIc.statistics4MonthAndYear(statisticsYear, statisticsMonth);
        stChargeByClient.statistics4MonthAndYear(statisticsYear, statisticsMonth);
        stConsumeByIc.statistics4MonthAndYear(statisticsYear, statisticsMonth);
        stConsumeByClient.statistics4MonthAndYear(statisticsYear, statisticsMonth);
    }
}
