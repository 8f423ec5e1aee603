/*
 * A Quartz job that reads an organisation tag from its job data, selects that data source and then
 * calls TestWorker.
 */
package com.dy.pipIrrStatistics.statistics;

import com.dy.common.multiDataSource.DataSourceContext;
import com.dy.common.schedulerTask.TaskJob;
import com.dy.common.springUtil.SpringContextUtil;

import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TestJob extends TaskJob {
    private static final Logger log = LoggerFactory.getLogger(TestJob.class);
    private String orgTag;

    @Override
    public void execute(JobExecutionContext ctx) throws JobExecutionException {
        JobDataMap jobDataMap = ctx.getJobDetail().getJobDataMap();
        if (jobDataMap != null) {
            // This uses the same "tag" key that StatisticsListener stores as orgKey.
            orgTag = (String) jobDataMap.get("tag");
        }

        // Without a tag, the job returns before any data source is selected.
        if (orgTag == null) {
            return;
        }

        // The tag is set before the worker runs, so DataSourceContext.get inside doJob returns it.
        DataSourceContext.set(orgTag);
        log.info("设置数据源：" + orgTag);
        TestWorker worker = (TestWorker)SpringContextUtil.getBean(TestWorker.class);
        worker.doJob();
    }
}
