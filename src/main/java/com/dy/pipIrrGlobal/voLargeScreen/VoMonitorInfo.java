/*
 * Monitoring counters with three states each: reported, not reported or never reported; valve
 * open, closed or never opened; alarm, none or never. It has no Lombok accessors.
 */
package com.dy.pipIrrGlobal.voLargeScreen;

/**
 * 监测信息
 */
public class VoMonitorInfo {

    public Integer mTotalCountOfReport;
    public Integer mTotalCountOfNoReport;
    public Integer mTotalCountOfNeverReport;
    public Integer mTotalCountOfOpenValve;
    public Integer mTotalCountOfCloseValve;
    public Integer mTotalCountOfNeverOpenValve;
    public Integer mTotalCountOfAlarm;
    public Integer mTotalCountOfNoAlarm;
    public Integer mTotalCountOfNeverAlarm;
}
