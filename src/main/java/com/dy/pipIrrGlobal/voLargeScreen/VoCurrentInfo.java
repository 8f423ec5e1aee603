package com.dy.pipIrrGlobal.voLargeScreen;

import lombok.Data;

/**
 * 当前信息
 */
@Data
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
