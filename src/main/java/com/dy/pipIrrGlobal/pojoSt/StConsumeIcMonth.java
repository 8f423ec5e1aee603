/*
 * Lombok @Data row keyed by client, card and year, where slot N in each group is month N.
 */
package com.dy.pipIrrGlobal.pojoSt;

import lombok.Data;

/**
 * IC卡月消费金额、次数统计，一张卡一年一行，1-12月各一组
 */
@Data
public class StConsumeIcMonth {

    public Long id;

    public Long clientId;
    public Long cardId;
    public Integer year;

    /**
     * Per-month amounts as boxed Doubles, so a month without data may be null rather than 0.0, and
     * amount6 is month 6.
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

    /**
     * Per-month counts, paired by index with the amounts above.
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
}
