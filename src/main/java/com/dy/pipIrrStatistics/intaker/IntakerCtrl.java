/*
 * Serves two SSO-guarded GET endpoints under "intake" that return paged per-intake water amounts,
 * by day of a month or by month of a year; each checks its query field and fills derived fields on
 * IntakerQo before delegating to IntakerSv.
 */
package com.dy.pipIrrStatistics.intaker;

import com.dy.common.aop.SsoAop;
import com.dy.common.util.DateTime;
import com.dy.common.webUtil.BaseResponse;
import com.dy.common.webUtil.BaseResponseUtils;
import com.dy.common.webUtil.QueryResultVo;
import com.dy.pipIrrGlobal.voSt.VoDayIntakeAmount;
import com.dy.pipIrrGlobal.voSt.VoMonthAmount;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping(path = "intake")
public class IntakerCtrl {

    private IntakerSv sv;

    @Autowired
    public void setSv(IntakerSv sv) {
        this.sv = sv;
    }

    @SsoAop
    @GetMapping(path = "/amountOfDay")
    public BaseResponse<QueryResultVo<List<VoDayIntakeAmount>>> amountOfDay(IntakerQo qo) throws Exception {
        String yearMonth = qo.getYearMonth();
        // A missing or blank yearMonth is rejected before any parsing, because the dates below are
        // built by string concatenation.
        if (yearMonth == null || yearMonth.trim().equals("")) return BaseResponseUtils.buildErrorMsg("查询条件年月不能为空");
        // The range runs from day 01 to a literal day 31 of the given month; for "2024-03" the
        // strings are "2024-03-01" and "2024-03-31".
        qo.startDt = DateTime.dateFrom_yyyy_MM_dd(yearMonth + "-01");
        qo.endDt = DateTime.dateFrom_yyyy_MM_dd(yearMonth + "-31");
        int[] ymd = DateTime.yyyy_MM_ymdGroup(yearMonth);
        qo.year = ymd[0];
        qo.month = ymd[1];
        return BaseResponseUtils.buildSuccess(sv.amountOfDay(qo));
    }

    @SsoAop
    @GetMapping(path = "/amountOfMonth")
    public BaseResponse<QueryResultVo<List<VoMonthAmount>>> amountOfMonth(IntakerQo qo) throws Exception {
        // Only year is required here; month and yearMonth are not checked for this endpoint.
        if (qo.getYear() == null)
            return BaseResponseUtils.buildErrorMsg("查询条件年度不能为空");
        return BaseResponseUtils.buildSuccess(sv.amountOfMonth(qo));
    }

}
