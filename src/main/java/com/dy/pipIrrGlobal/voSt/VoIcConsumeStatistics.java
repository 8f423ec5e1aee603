package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * IC卡消费金额、次数合计
 */
@Data
public class VoIcConsumeStatistics {

    public Long clientId;
    public Long cardId;
    /**
     * amount is the money consumed, not a water volume.
     */
    public Double amount;
    public Integer times;
}
