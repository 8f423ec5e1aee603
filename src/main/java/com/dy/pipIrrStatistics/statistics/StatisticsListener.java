/*
 * Once the Spring application is ready, this schedules one daily StatisticsJob for each
 * organisation data source. It waits briefly, then runs the inherited init. It sizes the scheduler
 * thread pool to the organisation count and passes each organisation's tag in the job data.
 */
package com.dy.pipIrrStatistics.statistics;

import com.dy.common.schedulerTask.SchedulerTaskSupport;
import com.dy.pipIrrGlobal.util.Org;
import com.dy.pipIrrGlobal.util.OrgListenerSupport;

import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.io.ResourceLoader;
import org.springframework.lang.NonNull;
import org.springframework.stereotype.Component;

@Component
public class StatisticsListener extends OrgListenerSupport implements ApplicationListener<ApplicationReadyEvent> {
    private static final Logger log = LoggerFactory.getLogger(StatisticsListener.class);
    //任务数据中数据源标识的key
    protected static final String orgKey = "tag";
    //定时任务的JobName
    private static final String JobName = "statisticsJob";
    //定时任务的GroupName
    private static final String JobGroupName = "statisticsGroup";
    //每个数据源使用一个线程
    private static final Integer ThreadPoolMaxCount = 1;
    //线程池优先级 1-10 10最高
    private static final Integer ThreadPoolPriority = 5;

    /**
     * The start hour defaults to 0, and start forces any value outside 0 to 5 back to 0.
     */
    @Value("${auto-statistics.startHour: 0}")
    protected Integer startHour;
    @Value("${auto-statistics.startMinute: 5}")
    protected Integer startMinute;

    @Autowired
    protected ResourceLoader resourceLoader;

    @Override
    public void onApplicationEvent(@NonNull ApplicationReadyEvent event){
        //等待数据源注册完成，再进行任务的注册
        try{
            // The registration in finally still runs when this sleep is interrupted.
            Thread.sleep(1000);
        } catch (InterruptedException e){
            e.printStackTrace();
        } finally {
            try{
                super.init(resourceLoader);
                start(event);
            } catch (Exception e){
                log.error("注册统计定时任务出错", e);
            }
        }
    }

    private void start(ApplicationReadyEvent event) throws Exception {
        //开始小时只允许在0-5点之间，否则使用0点
        if(startHour < 0 ||startHour>5){
            startHour=0;
        }

        List<Org.OrgVo> orgList = Org.OrgList;
        // With a null or empty list, nothing is scheduled and setThreadPoolPro is not called;
        // three organisations give a pool of 3 threads.
        if(orgList != null && orgList.size()>0) {
            //根据数据源的数量设置定时器的线程池大小
            SchedulerTaskSupport.setThreadPoolPro(ThreadPoolMaxCount * orgList.size(), ThreadPoolPriority);
            //为每个数据源注册每日任务
            for (Org.OrgVo vo : orgList) {
                HashMap<String, Object> jobDataMap = new HashMap<>();
                jobDataMap.put(orgKey, vo.tag);
                // Appending the tag gives each organisation its own job name in the shared group,
                // and the tag also travels under orgKey for the job to read.
                SchedulerTaskSupport.addDailyJob(JobName+vo.tag, JobGroupName, StatisticsJob.class,
                        jobDataMap, startHour, startMinute);
            }
        }
    }
}
