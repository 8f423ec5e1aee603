package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * 取水口损耗量合计
 */
@Data
public class VoIntakeLossStatistics {

    public Long intakeId;
    /**
     * Summed loss for one intake, identified by intakeId alone.
     */
    public Double amount;
}
