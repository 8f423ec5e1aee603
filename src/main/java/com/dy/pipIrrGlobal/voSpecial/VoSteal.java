/*
 * One use flagged as suspected stealing, with the same intake, client, open and close, amount,
 * money and duration fields as the abnormal-close record.
 */
package com.dy.pipIrrGlobal.voSpecial;

import lombok.Data;

import java.util.Date;

/**
 * 涉嫌偷水的用水记录
 */
@Data
public class VoSteal {

    public String intakeNum;
    public String clientNum;
    public String clientName;
    public Date opDt;
    public Byte opType;
    public String openType;
    public Date clDt;
    public Byte clType;
    public String closeType;
    public Double amount;
    public Double money;
    public Double duration;
}
