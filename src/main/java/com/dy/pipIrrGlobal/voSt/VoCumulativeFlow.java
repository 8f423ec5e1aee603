/*
 * An intake's latest reported cumulative flow, totalAmount, and the time dt of that report.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

import java.util.Date;

/**
 * 取水口最后上报的累计流量
 */
@Data
public class VoCumulativeFlow {

    public Long intakeId;
    public String intakeNum;
    public Double totalAmount;
    public Date dt;
}
