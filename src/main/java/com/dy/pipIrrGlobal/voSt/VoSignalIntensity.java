/*
 * An intake's latest reported signal intensity as an integer, with the report time dt.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

import java.util.Date;

/**
 * 取水口最后上报的信号强度
 */
@Data
public class VoSignalIntensity {

    public Long intakeId;
    public String intakeNum;
    public Integer signalIntensity;
    public Date dt;
}
