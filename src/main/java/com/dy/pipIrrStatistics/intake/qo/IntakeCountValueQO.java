/*
 * Date-range query parameters with a value that bean validation rejects when null, plus optional
 * start and end ids.
 */
package com.dy.pipIrrStatistics.intake.qo;

import jakarta.validation.constraints.NotNull;
import lombok.Data;

@Data
public class IntakeCountValueQO extends CommonQO {

    /**
     * 值
     */
    @NotNull(message = "值不能为空")
    public Integer value;

    public Long idStart;

    public Long idEnd;

}
