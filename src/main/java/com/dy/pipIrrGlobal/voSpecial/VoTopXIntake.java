/*
 * One row of the intake ranking, giving the intake's id, number and water amount.
 */
package com.dy.pipIrrGlobal.voSpecial;

import lombok.Data;

/**
 * 取水口用水量排名
 */
@Data
public class VoTopXIntake {

    public Long intakeId;
    public String intakeNum;
    public Double amount;
}
