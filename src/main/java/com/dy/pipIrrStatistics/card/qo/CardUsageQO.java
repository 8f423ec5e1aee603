/*
 * Paged query conditions for card usage: a time range with no constraints, plus optional
 * client-name, card-number and client-number filters.
 */
package com.dy.pipIrrStatistics.card.qo;

import com.dy.common.webUtil.QueryConditionVo;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class CardUsageQO extends QueryConditionVo {
    private String timeStart;
    private String timeStop;
    private String clientName;
    private Long cardNum;
    private String clientNum;
}
