/*
 * Per-client sums of water amount and money with the number of uses, keyed only by clientId.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * 农户用水量、金额、次数合计
 */
@Data
public class VoClientAmountStatistics {

    public Long clientId;
    public Double amount;
    public Double money;
    public Integer times;
}
