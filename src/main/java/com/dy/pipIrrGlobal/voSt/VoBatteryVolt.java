/*
 * An intake's latest reported battery voltage, together with the time dt of that report.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

import java.util.Date;

/**
 * 取水口最后上报的电池电压
 */
@Data
public class VoBatteryVolt {

    public Long intakeId;
    public String intakeNum;
    public Double batteryVolt;
    public Date dt;
}
