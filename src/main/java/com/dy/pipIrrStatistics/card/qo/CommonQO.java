/*
 * Paged yyyy-MM-dd date range in which only the end date is required; VirtualCardSv widens both
 * dates to full-day timestamps before querying.
 */
package com.dy.pipIrrStatistics.card.qo;

import com.dy.common.webUtil.QueryConditionVo;
import com.fasterxml.jackson.annotation.JsonFormat;

import jakarta.validation.constraints.NotBlank;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = false makes equals and hashCode compare only the two dates.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CommonQO extends QueryConditionVo {

    /**
     * 开始时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    private String timeStart;
    /**
     * 结束时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @NotBlank(message = "结束时间不能为空")
    private String timeStop;
}
