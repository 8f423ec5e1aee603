/*
 * Per-client recharged money, gift money and recharge count, keyed by clientId.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * 农户充值金额、赠送金额、次数合计
 */
@Data
public class VoClientRechargeStatistics {

    public Long clientId;
    public Double amount;
    public Double gift;
    public Integer times;
}
