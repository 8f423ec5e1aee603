/*
 * Holds one client's recharges for a month in three groups of 31 day slots: amount, gift and
 * times. Unlike the consumption rows, it carries the gift group. Lombok @Data supplies the
 * accessors, equals, hashCode and toString.
 */
package com.dy.pipIrrGlobal.pojoSt;

import lombok.Data;

/**
 * 农户日充值金额、赠送金额、次数统计，一个农户一个月一行，1-31日各一组
 */
@Data
public class StRechargeClientDay {

    /**
     * Row identifier, separate from the clientId, year and month combination.
     */
    public Long id;

    /**
     * clientId, year and month select the month, and slot N in each group is day N, so in a 30-day
     * month slot 31 matches no day.
     */
    public Long clientId;
    public Integer year;
    public Integer month;

    /**
     * Recharged amount per day slot, e.g. amount10 for day 10. The slots are boxed Doubles, so one
     * can be null, and unboxing it throws NullPointerException.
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

    /**
     * Gift amount per day slot, indexed like amount, so gift10 belongs with amount10 on day 10.
     */
    public Double gift1;
    public Double gift2;
    public Double gift3;
    public Double gift4;
    public Double gift5;
    public Double gift6;
    public Double gift7;
    public Double gift8;
    public Double gift9;
    public Double gift10;
    public Double gift11;
    public Double gift12;
    public Double gift13;
    public Double gift14;
    public Double gift15;
    public Double gift16;
    public Double gift17;
    public Double gift18;
    public Double gift19;
    public Double gift20;
    public Double gift21;
    public Double gift22;
    public Double gift23;
    public Double gift24;
    public Double gift25;
    public Double gift26;
    public Double gift27;
    public Double gift28;
    public Double gift29;
    public Double gift30;
    public Double gift31;

    /**
     * Recharge count per day slot as a boxed Integer, so times10 counts day 10 and may be null.
     */
    public Integer times1;
    public Integer times2;
    public Integer times3;
    public Integer times4;
    public Integer times5;
    public Integer times6;
    public Integer times7;
    public Integer times8;
    public Integer times9;
    public Integer times10;
    public Integer times11;
    public Integer times12;
    public Integer times13;
    public Integer times14;
    public Integer times15;
    public Integer times16;
    public Integer times17;
    public Integer times18;
    public Integer times19;
    public Integer times20;
    public Integer times21;
    public Integer times22;
    public Integer times23;
    public Integer times24;
    public Integer times25;
    public Integer times26;
    public Integer times27;
    public Integer times28;
    public Integer times29;
    public Integer times30;
    public Integer times31;
}
