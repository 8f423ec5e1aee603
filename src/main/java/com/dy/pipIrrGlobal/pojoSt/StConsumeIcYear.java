/*
 * Lombok @Data row for one card's yearly consumed amount and count, also carrying clientId.
 */
package com.dy.pipIrrGlobal.pojoSt;

import lombok.Data;

/**
 * IC卡年消费金额、次数统计
 */
@Data
public class StConsumeIcYear {

    public Long id;

    public Long clientId;
    public Long cardId;
    public Integer year;

    public Double amount;

    public Integer times;
}
