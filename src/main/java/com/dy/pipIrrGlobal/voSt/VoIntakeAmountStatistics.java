package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * 取水口用水量合计
 */
@Data
public class VoIntakeAmountStatistics {

    public Long intakeId;
    /**
     * Summed use for one intake, identified by intakeId alone with no number.
     */
    public Double amount;
}
