/*
 * Current-state counters: online or offline, valve open, closed or unknown, and alarm, no alarm or
 * unknown. It has no Lombok accessors, only public fields.
 */
package com.dy.pipIrrGlobal.voLargeScreen;

/**
 * 当前信息
 */
public class VoCurrentInfo {

    public Integer cTotalCountOfOnLine;
    public Integer cTotalCountOfOffLine;
    public Integer cTotalCountOfOpenValve;
    public Integer cTotalCountOfCloseValve;
    public Integer cTotalCountOfUnknownValve;
    public Integer cTotalCountOfAlarm;
    public Integer cTotalCountOfNoAlarm;
    public Integer cTotalCountOfUnknownAlarm;
}
