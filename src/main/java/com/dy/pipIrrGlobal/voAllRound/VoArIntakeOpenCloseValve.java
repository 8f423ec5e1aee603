/*
 * One open and close pair at an intake: the client, the open and close times, each type as a code
 * and a name, and the water, money and duration used.
 */
package com.dy.pipIrrGlobal.voAllRound;

import lombok.Data;

import java.util.Date;

/**
 * 取水口开关阀记录
 */
@Data
public class VoArIntakeOpenCloseValve {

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
