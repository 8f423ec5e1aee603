package com.dy.common.schedulerTask;

import org.quartz.Job;

/**
 * 定时任务的基类
 */
public abstract class TaskJob implements Job {
}
