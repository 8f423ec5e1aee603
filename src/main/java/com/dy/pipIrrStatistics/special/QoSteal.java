/*
 * Query object for the suspected water-theft statistic: a required start date string, optional
 * intake, client and usage-duration filters, and paging fields inherited from QueryConditionVo.
 */
package com.dy.pipIrrStatistics.special;

import com.dy.common.webUtil.QueryConditionVo;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotBlank;

import java.util.Date;

import lombok.Data;

@Data
public class QoSteal extends QueryConditionVo {

    @Schema(description = "日期", requiredMode = Schema.RequiredMode.REQUIRED)
    @NotBlank(message = "日期不能为空")
    public String fromDt;

    /**
     * Hidden from the API; SpecialSv fills it with fromDt at 00:00:00 so the mapper receives a
     * Date rather than the raw string.
     */
    @Schema(hidden = true)
    public Date fromDate;

    @Schema(description = "取水口编号", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public String intakeNum;
    @Schema(description = "农户编号", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public String clientNum;
    @Schema(description = "农户姓名", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public String clientName;
    /**
     * Passed to the mapper unchanged as an entry in the parameter map; how it filters is decided
     * by the mapper query.
     */
    @Schema(description = "用水时长", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public Integer duration;
}
