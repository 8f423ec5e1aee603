package com.dy.pipIrrStatistics.intake.qo;

import com.dy.common.webUtil.QueryConditionVo;
import lombok.Data;

/**
 * 查询条件QO: 信号强度检测
 *
 */
@Data
public class SignalIntensityQO extends QueryConditionVo {

    // 监测表最后一条记录 信号强度
    private Integer signalIntensity;

    // 弱信号数量
    private Integer weak;

    // 正常信号数量
    private Integer ordinary;

}
