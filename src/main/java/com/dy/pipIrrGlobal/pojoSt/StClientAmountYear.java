/*
 * Holds yearly totals for one client and year, with Lombok @Data supplying the accessors, equals,
 * hashCode and toString.
 */
package com.dy.pipIrrGlobal.pojoSt;

import lombok.Data;

/**
 * 农户年用水量、金额、次数统计
 */
@Data
public class StClientAmountYear {

    public Long id;

    public Long clientId;
    public Integer year;

    public Double amount;

    public Double money;

    public Integer times;
}
