/*
 * Wraps one lazily created Quartz scheduler shared by the whole class. setThreadPoolPro only
 * stores the pool size and priority in static fields. getScheduler reads those fields once, when
 * the first addDailyJob call builds and starts the scheduler, so pool settings changed after that
 * have no effect. Each addDailyJob call registers a job and a cron trigger under the same name and
 * group, firing every day at the given hour and minute.
 */
package com.dy.common.schedulerTask;

import org.quartz.CronScheduleBuilder;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.Scheduler;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Map;
import java.util.Properties;

/**
 * 一个 Quartz 调度器：先设置线程池，再添加任务，添加第一个任务时调度器启动
 */
public class SchedulerTaskSupport {

    private static final Logger log = LoggerFactory.getLogger(SchedulerTaskSupport.class);

    private static int threadPoolSize = 1;
    private static int threadPriority = Thread.NORM_PRIORITY;
    private static Scheduler scheduler;

    /**
     * 设置调度器线程池，须在添加第一个任务之前调用
     * @param poolSize 线程数
     * @param priority 线程优先级 1-10
     */
    public static void setThreadPoolPro(int poolSize, int priority) {
        // These values are read only inside getScheduler, and only while the scheduler is still
        // null.
        threadPoolSize = poolSize;
        threadPriority = priority;
    }

    /**
     * 添加每日定时执行的任务
     */
    public static void addDailyJob(String jobName, String group, Class<? extends Job> jobClass,
                                   Map<String, Object> data, int hour, int minute) throws Exception {
        Scheduler sch = getScheduler();
        // The job and its trigger share one identity. Quartz throws if a job with the same name
        // and group is already scheduled. The data map is stored with the job detail, so jobs read
        // it from their execution context.
        sch.scheduleJob(JobBuilder.newJob(jobClass).withIdentity(jobName, group)
                        .usingJobData(new JobDataMap(data)).build(),
                TriggerBuilder.newTrigger().withIdentity(jobName, group)
                        .withSchedule(CronScheduleBuilder.dailyAtHourAndMinute(hour, minute)).build());
        // Minutes are zero-padded, so hour 6 and minute 5 log as 6:05.
        log.info("已添加每日定时任务 {}.{}，每天 {}:{} 执行", group, jobName, hour, String.format("%02d", minute));
    }

    /**
     * Synchronized so that concurrent first calls create and start only one scheduler.
     */
    private static synchronized Scheduler getScheduler() throws Exception {
        if (scheduler == null) {
            Properties pro = new Properties();
            pro.put(StdSchedulerFactory.PROP_SCHED_INSTANCE_NAME, "SchedulerTaskSupport");
            pro.put("org.quartz.threadPool.threadCount", String.valueOf(threadPoolSize));
            pro.put("org.quartz.threadPool.threadPriority", String.valueOf(threadPriority));
            scheduler = new StdSchedulerFactory(pro).getScheduler();
            // The scheduler starts as soon as it is created, so every job added later fires at its
            // next trigger time.
            scheduler.start();
        }
        return scheduler;
    }
}
