package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * 未开过阀的取水口
 */
@Data
public class VoIntakeUnOpenValve {

    /**
     * Identity only; the row's presence means the intake never opened its valve.
     */
    public Long intakeId;
    public String intakeNum;
}
