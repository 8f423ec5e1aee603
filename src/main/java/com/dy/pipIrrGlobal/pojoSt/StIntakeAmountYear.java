/*
 * Lombok @Data row holding a single yearly water amount per intake.
 */
package com.dy.pipIrrGlobal.pojoSt;

import lombok.Data;

/**
 * 取水口年用水量统计
 */
@Data
public class StIntakeAmountYear {

    public Long id;

    public Long intakeId;
    public Integer year;

    public Double amount;
}
