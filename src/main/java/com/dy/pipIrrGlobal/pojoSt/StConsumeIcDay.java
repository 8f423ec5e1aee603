/*
 * Lombok @Data row keyed by client, card, year and month, with an amount and a count for each day
 * slot.
 */
package com.dy.pipIrrGlobal.pojoSt;

import lombok.Data;

/**
 * IC卡日消费金额、次数统计，一张卡一个月一行，1-31日各一组
 */
@Data
public class StConsumeIcDay {

    public Long id;

    /**
     * Both clientId and cardId are stored, matching the mapper lookup that takes client, card,
     * year and month together.
     */
    public Long clientId;
    public Long cardId;
    /**
     * year and month define the day range, so a 28-day month leaves slots 29 to 31 without a
     * calendar day.
     */
    public Integer year;
    public Integer month;

    /**
     * Amount per day slot, where slot N is day N of the month. The slots are boxed Doubles, so one
     * may be null, and unboxing it throws NullPointerException.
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
     * Count per day slot, so times20 pairs with amount20 and may likewise be null.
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
