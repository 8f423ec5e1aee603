/*
 * Holds one IC card's yearly totals for the card's client: recharged money, gift money and number
 * of recharges.
 */
package com.dy.pipIrrGlobal.pojoSt;

import lombok.Data;

/**
 * IC卡年充值金额、赠送金额、次数统计
 */
@Data
public class StRechargeIcYear {

    public Long id;

    public Long clientId;
    public Long cardId;
    public Integer year;

    public Double amount;

    public Double gift;

    public Integer times;
}
