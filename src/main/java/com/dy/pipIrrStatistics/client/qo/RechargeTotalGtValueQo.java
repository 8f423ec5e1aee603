package com.dy.pipIrrStatistics.client.qo;

import lombok.Data;

/**
 * 充值总额大于某值的农户查询条件
 */
@Data
public class RechargeTotalGtValueQo extends CommonQO {

    /**
     * 充值总额
     */
    private Double value;
}
