/*
 * Spreads one client's yearly totals across ten numbered slots in each of amount, money and times,
 * so at most ten years fit in one row.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * 农户各年用水量、金额、次数，第N组为年度列表中第N年
 */
@Data
public class VoStClientAmountYearRecords {

    public Long clientId;
    public String clientNum;
    public String clientName;
    public String clientAddress;
    /**
     * Slot N matches list index N-1. With years 2022, 2023 and 2024, amount3 is 2024's water
     * amount, and amount4 to amount10 have no year.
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
}
