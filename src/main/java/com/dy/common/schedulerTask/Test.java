package com.dy.common.schedulerTask;

/**
 * 定时任务的日志名称
 */
public class Test {
}
