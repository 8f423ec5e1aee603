/*
 * One intake's loss amount for each day of one month, in 31 slots, lossAmount1 to lossAmount31,
 * whose suffix is the day of the month.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * 取水口某月每日损耗量
 */
@Data
public class VoDayLoss {

    public Long intakeId;
    public String intakeNum;
    /**
     * Boxed Double, so a day may be null. February 2024 has 29 days, so lossAmount30 and
     * lossAmount31 have no day to hold.
     */
    public Double lossAmount1;
    public Double lossAmount2;
    public Double lossAmount3;
    public Double lossAmount4;
    public Double lossAmount5;
    public Double lossAmount6;
    public Double lossAmount7;
    public Double lossAmount8;
    public Double lossAmount9;
    public Double lossAmount10;
    public Double lossAmount11;
    public Double lossAmount12;
    public Double lossAmount13;
    public Double lossAmount14;
    public Double lossAmount15;
    public Double lossAmount16;
    public Double lossAmount17;
    public Double lossAmount18;
    public Double lossAmount19;
    public Double lossAmount20;
    public Double lossAmount21;
    public Double lossAmount22;
    public Double lossAmount23;
    public Double lossAmount24;
    public Double lossAmount25;
    public Double lossAmount26;
    public Double lossAmount27;
    public Double lossAmount28;
    public Double lossAmount29;
    public Double lossAmount30;
    public Double lossAmount31;
}
