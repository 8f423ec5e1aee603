/*
 * One month's water amount for an intake, keyed by numeric year and month.
 */
package com.dy.pipIrrGlobal.voAllRound;

import lombok.Data;

/**
 * 取水口月用水量
 */
@Data
public class VoArIntakeAmountMonth {

    public Integer year;
    public Integer month;
    public Double amount;
}
