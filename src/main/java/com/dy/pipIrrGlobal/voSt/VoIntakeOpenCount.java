package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * 取水口开阀次数、用水时长
 */
@Data
public class VoIntakeOpenCount {

    public Long intakeId;
    public String intakeNum;
    /**
     * openCount counts valve openings, and duration is the use time summed over them.
     */
    public Long openCount;
    public Double duration;
}
