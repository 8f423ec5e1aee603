/*
 * One day's water amount for an intake; Jackson writes dt as yyyy-MM-dd and drops the time.
 */
package com.dy.pipIrrGlobal.voAllRound;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;

/**
 * 取水口日用水量
 */
@Data
public class VoArIntakeAmountDay {

    @JsonFormat(pattern = "yyyy-MM-dd")
    public Date dt;
    public Double amount;
}
