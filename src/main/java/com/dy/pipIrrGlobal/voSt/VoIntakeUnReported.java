package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

import java.util.Date;

/**
 * 未上报的取水口及其最后上报时间
 */
@Data
public class VoIntakeUnReported {

    public Long intakeId;
    public String intakeNum;
    /**
     * Last report time; the intake has not reported since then.
     */
    public Date dt;
}
