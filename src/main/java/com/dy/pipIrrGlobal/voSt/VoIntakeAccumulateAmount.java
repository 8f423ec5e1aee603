package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * 取水口累计量：供水量、用水量、费用或用水次数
 */
@Data
public class VoIntakeAccumulateAmount {

    public Long intakeId;
    public String intakeNum;
    /**
     * The meaning depends on the query: supply, use, cost or number of uses.
     */
    public Double amount;
}
