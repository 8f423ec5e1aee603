/*
 * Lombok @Data row holding one yearly loss amount per intake.
 */
package com.dy.pipIrrGlobal.pojoSt;

import lombok.Data;

/**
 * 取水口年损耗量统计
 */
@Data
public class StLossYear {

    public Long id;

    public Long intakeId;
    public Integer year;

    public Double amount;
}
