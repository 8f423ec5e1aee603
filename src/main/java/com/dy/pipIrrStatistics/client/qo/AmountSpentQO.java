/*
 * Query parameters that add an amount-spent value to the inherited date range.
 */
package com.dy.pipIrrStatistics.client.qo;

import lombok.Data;

@Data
public class AmountSpentQO extends CommonQO {

    private Double amountSpent;
}
