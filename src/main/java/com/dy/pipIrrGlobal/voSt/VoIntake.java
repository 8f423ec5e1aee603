package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * 取水口
 */
@Data
public class VoIntake {

    /**
     * Identity only: the numeric id and the displayed intake number.
     */
    public Long intakeId;
    public String intakeNum;
}
