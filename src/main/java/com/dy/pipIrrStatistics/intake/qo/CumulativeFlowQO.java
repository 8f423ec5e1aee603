/*
 * Query parameters carrying a total amount alongside the inherited QueryConditionVo fields.
 */
package com.dy.pipIrrStatistics.intake.qo;

import com.dy.common.webUtil.QueryConditionVo;
import lombok.Data;

@Data
public class CumulativeFlowQO extends QueryConditionVo {

    private Double totalAmount;

}
