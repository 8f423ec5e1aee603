/*
 * One client's water amount and money for each day of one month, as 31 amount slots followed by 31
 * money slots. The numeric suffix is the day of the month, so the 15th lands in amount15 and
 * money15.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * 农户某月每日用水量、消费额
 */
@Data
public class VoDayClient {

    public Long clientId;
    public String clientNum;
    public String clientName;
    /**
     * Daily water amounts, boxed Double so a day can be null. Slots past the month's last day,
     * such as 30 and 31 in February, have no day to hold.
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
     * Daily money spent, numbered by day in the same way as the amount slots above.
     */
    public Double money1;
    public Double money2;
    public Double money3;
    public Double money4;
    public Double money5;
    public Double money6;
    public Double money7;
    public Double money8;
    public Double money9;
    public Double money10;
    public Double money11;
    public Double money12;
    public Double money13;
    public Double money14;
    public Double money15;
    public Double money16;
    public Double money17;
    public Double money18;
    public Double money19;
    public Double money20;
    public Double money21;
    public Double money22;
    public Double money23;
    public Double money24;
    public Double money25;
    public Double money26;
    public Double money27;
    public Double money28;
    public Double money29;
    public Double money30;
    public Double money31;
}
