/*
 * One intake's quantity for each month of a year; monthN is month N, so month1 is January and
 * month12 is December.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * 取水口某年每月的量
 */
@Data
public class VoMonthAmount {

    public Long intakeId;
    public String intakeNum;
    public Double month1;
    public Double month2;
    public Double month3;
    public Double month4;
    public Double month5;
    public Double month6;
    public Double month7;
    public Double month8;
    public Double month9;
    public Double month10;
    public Double month11;
    public Double month12;
}
