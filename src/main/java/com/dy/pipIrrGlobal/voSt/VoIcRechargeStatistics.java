package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * IC卡充值金额、赠送金额、次数合计
 */
@Data
public class VoIcRechargeStatistics {

    public Long clientId;
    /**
     * Totals are kept per card, so a farmer with several cards has one row per card.
     */
    public Long cardId;
    public Double amount;
    public Double gift;
    public Integer times;
}
