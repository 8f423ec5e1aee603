/*
 * Query parameters for the intake amount endpoints, with paging inherited; the controller derives
 * startDt, endDt, year and month from yearMonth.
 */
package com.dy.pipIrrStatistics.intaker;

import com.dy.common.webUtil.QueryConditionVo;
import lombok.Data;

import java.util.Date;

@Data
public class IntakerQo extends QueryConditionVo {

    public String yearMonth; // yyyy-MM

    public Date startDt;

    public Date endDt;

    public Integer year; // 年度

    public Integer month; // 月份

    public String intakeNum; // 取水口编号

}
