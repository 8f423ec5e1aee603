/*
 * Query parameters that do not extend QueryConditionVo. They hold a close type code plus start and
 * stop date strings.
 */
package com.dy.pipIrrStatistics.intake.qo;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

@Data
public class CloseTypeQo {

    private Integer closeType;
    @JsonFormat(pattern="yyyy-MM-dd")
    private String timeStart;
    @JsonFormat(pattern="yyyy-MM-dd")
    private String timeStop;
}
