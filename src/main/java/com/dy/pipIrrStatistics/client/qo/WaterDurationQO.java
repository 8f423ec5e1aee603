/*
 * Query parameters that add a water duration value to the inherited date range.
 */
package com.dy.pipIrrStatistics.client.qo;

import lombok.Data;

@Data
public class WaterDurationQO extends CommonQO {

    private Integer waterDuration;
}
