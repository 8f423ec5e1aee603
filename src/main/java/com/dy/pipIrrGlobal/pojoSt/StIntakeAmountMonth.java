/*
 * Lombok @Data row holding a single water amount per intake, year and month.
 */
package com.dy.pipIrrGlobal.pojoSt;

import lombok.Data;

/**
 * 取水口月用水量统计
 */
@Data
public class StIntakeAmountMonth {

    public Long id;

    public Long intakeId;
    public Integer year;
    public Integer month;

    public Double amount;
}
