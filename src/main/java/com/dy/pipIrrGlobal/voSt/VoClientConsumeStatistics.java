/*
 * Per-client money spent and number of consumptions, keyed by clientId.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * 农户消费金额、次数合计
 */
@Data
public class VoClientConsumeStatistics {

    public Long clientId;
    public Double money;
    public Integer times;
}
