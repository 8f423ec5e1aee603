/*
 * Query parameters that add an open count to the inherited date range.
 */
package com.dy.pipIrrStatistics.client.qo;

import lombok.Data;

@Data
public class OpenCountQO extends CommonQO {

    private Integer openCount;

}
