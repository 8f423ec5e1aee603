/*
 * One client's water amount and money for each month of a year, as twelve amount slots then twelve
 * money slots, with the suffix giving the month.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * 农户某年每月用水量、消费额
 */
@Data
public class VoMonthClient {

    public Long clientId;
    public String clientNum;
    public String clientName;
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
    /**
     * Money for month N pairs with amountN above, so money6 goes with amount6 for June.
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
}
