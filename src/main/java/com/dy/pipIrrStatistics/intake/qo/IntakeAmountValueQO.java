package com.dy.pipIrrStatistics.intake.qo;

import lombok.Data;

/**
 * 累计量大于某值的取水口查询条件
 */
@Data
public class IntakeAmountValueQO extends CommonQO {

    /**
     * 值
     */
    private Double value;
}
