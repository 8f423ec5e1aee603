/*
 * Lombok @Data row with one client's yearly recharge amount, gift and count.
 */
package com.dy.pipIrrGlobal.pojoSt;

import lombok.Data;

/**
 * 农户年充值金额、赠送金额、次数统计
 */
@Data
public class StRechargeClientYear {

    public Long id;

    public Long clientId;
    public Integer year;

    public Double amount;

    public Double gift;

    public Integer times;
}
