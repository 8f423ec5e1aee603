/*
 * Query parameters carrying a battery voltage alongside the inherited QueryConditionVo fields.
 */
package com.dy.pipIrrStatistics.intake.qo;

import com.dy.common.webUtil.QueryConditionVo;
import lombok.Data;

@Data
public class BatteryVoltQO extends QueryConditionVo {

    private Double batteryVolt;

}
