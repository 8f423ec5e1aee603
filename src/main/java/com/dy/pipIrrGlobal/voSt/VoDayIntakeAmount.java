/*
 * One intake's water amount for each day of one month, in 31 slots whose suffix is the day, so the
 * 1st is amount1.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * 取水口某月每日用水量
 */
@Data
public class VoDayIntakeAmount {

    public Long intakeId;
    public String intakeNum;
    /**
     * Boxed Double, so a day may be null; in a 30-day month amount31 has no day to hold.
     */
    public Double amount1;
    public Double amount2;
    public Double amount3;
    public Double amount4;
    public Double amount5;
    public Double amount6;
    public Double amount7;
    public Double amount8;
    public Double amount9;
    public Double amount10;
    public Double amount11;
    public Double amount12;
    public Double amount13;
    public Double amount14;
    public Double amount15;
    public Double amount16;
    public Double amount17;
    public Double amount18;
    public Double amount19;
    public Double amount20;
    public Double amount21;
    public Double amount22;
    public Double amount23;
    public Double amount24;
    public Double amount25;
    public Double amount26;
    public Double amount27;
    public Double amount28;
    public Double amount29;
    public Double amount30;
    public Double amount31;
}
