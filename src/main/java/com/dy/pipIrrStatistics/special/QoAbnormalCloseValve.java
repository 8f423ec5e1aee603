/*
 * Query object for the abnormal valve-close statistic: a required date string, optional intake
 * number, client number and client name filters, and paging fields inherited from
 * QueryConditionVo.
 */
package com.dy.pipIrrStatistics.special;

import com.dy.common.webUtil.QueryConditionVo;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotBlank;

import java.util.Date;

import lombok.Data;

@Data
public class QoAbnormalCloseValve extends QueryConditionVo {

    /**
     * NotBlank rejects null, empty and whitespace-only values, so the controller returns this
     * message before the service runs.
     */
    @Schema(description = "日期", requiredMode = Schema.RequiredMode.REQUIRED)
    @NotBlank(message = "日期不能为空")
    public String atDt;

    /**
     * Hidden from the API; SpecialSv sets it to atDt at 00:00:00 before building the mapper
     * parameters.
     */
    @Schema(hidden = true)
    public Date atDateStart;

    /**
     * Set by SpecialSv to atDt at 23:59:59, so the pair covers one whole day.
     */
    @Schema(hidden = true)
    public Date atDateEnd;

    @Schema(description = "取水口编号", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public String intakeNum;
    @Schema(description = "农户编号", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public String clientNum;
    @Schema(description = "农户姓名", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public String clientName;
}
