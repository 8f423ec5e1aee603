/*
 * Query parameters that add a water consumption value to the inherited date range.
 */
package com.dy.pipIrrStatistics.client.qo;

import lombok.Data;

@Data
public class WaterConsumptionQO extends CommonQO {

    private Double waterConsumption;

}
