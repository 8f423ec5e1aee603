/*
 * Lombok @Data row holding a single loss amount per intake, year and month.
 */
package com.dy.pipIrrGlobal.pojoSt;

import lombok.Data;

/**
 * 取水口月损耗量统计
 */
@Data
public class StLossMonth {

    public Long id;

    public Long intakeId;
    public Integer year;
    public Integer month;

    public Double amount;
}
