package com.dy.pipIrrStatistics.loss;

import com.dy.common.webUtil.QueryConditionVo;
import lombok.Data;

import java.util.Date;

/**<br/>
 * Description: 渠道损耗计算条件vo <br/>
 */
@Data
public class LossQo extends QueryConditionVo {
    /** 年月，yyyy-MM， yearMonth */
    public String yearMonth;
    /** yearMonth 起点日期 **/
    public Date startDt;
    /** yearMonth 终点日期 **/
    public Date endDt;

    /**
     * Set by the controller from yearMonth for the daily query; for the monthly query year comes
     * from the request.
     */
    public Integer year;
    public Integer month;

    /**
     * Passed straight to the intake count queries as the only filter there.
     */
    public String intakeNum;

}
