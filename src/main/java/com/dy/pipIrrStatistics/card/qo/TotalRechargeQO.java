/*
 * CommonQO's paged date range plus a recharge-amount threshold that validation requires to be
 * present.
 */
package com.dy.pipIrrStatistics.card.qo;

import jakarta.validation.constraints.NotNull;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class TotalRechargeQO extends CommonQO {

    @NotNull(message = "指定充值金额不能为空")
    private Double totalRecharge;
}
