/*
 * One month's loss amount for an intake, keyed by numeric year and month.
 */
package com.dy.pipIrrGlobal.voAllRound;

import lombok.Data;

/**
 * 取水口月损耗量
 */
@Data
public class VoArIntakeLossMonth {

    public Integer year;
    public Integer month;
    public Double amount;
}
