/*
 * Serves three statistics endpoints under stClient that report per-client amounts by day, month
 * and year. Each handler checks or derives the year and month fields of the query object, passes
 * it to StClientSv and wraps the result in a success response. The day handler first splits
 * yearMonth into qo.year and qo.month. The year handler builds the list of years whose columns the
 * service fills.
 */
package com.dy.pipIrrStatistics.stClient;

import com.dy.common.aop.SsoAop;
import com.dy.common.util.DateTime;
import com.dy.common.webUtil.BaseResponse;
import com.dy.common.webUtil.BaseResponseUtils;
import com.dy.common.webUtil.QueryResultVo;
import com.dy.pipIrrGlobal.voSt.VoStClientAmountDay;
import com.dy.pipIrrGlobal.voSt.VoStClientAmountMonth;
import com.dy.pipIrrGlobal.voSt.VoStClientAmountYear;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(path = "stClient")
public class StClientCtrl {
    final private static Logger log = LoggerFactory.getLogger(StClientCtrl.class);
    /**
     * Earliest year the year report covers; both the default year list and the clamping of a given
     * year start here.
     */
    private final static int startYear4YearStatistics = 2024;
    private StClientSv sv;
    @Autowired
    private void setSv(StClientSv sv) {this.sv = sv;}


    /**
     * 依用户、年、月统计 - 按日
     * @param qo 必要参数：yearMonth；可选参数：pageSize、pageCurr
     */
    @GetMapping(path = "/amountOfDay")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoStClientAmountDay>>> amountOfDay(StClientQo qo) throws Exception {
        String yearMonth = qo.getYearMonth();
        // A blank yearMonth is rejected before parsing, so DateTime is not handed an empty string
        // on this path.
        if (yearMonth == null || yearMonth.trim().equals("")) return BaseResponseUtils.buildErrorMsg("查询条件年月不能为空");
        int[] ymd = DateTime.yyyy_MM_ymdGroup(yearMonth);
        qo.year = ymd[0];
        qo.month = ymd[1];

        return BaseResponseUtils.buildSuccess(sv.selectStClientAmountDay(qo));
    }


    /**
     * 依用户、年统计 - 按月
     * @param qo 必要参数：year；可选参数：pageSize、pageCurr
     */
    @GetMapping(path = "/amountOfMonth")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoStClientAmountMonth>>> amountOfMonth(StClientQo qo) throws Exception {
        if (qo.year == null) return BaseResponseUtils.buildErrorMsg("查询条件年度不能为空");

        return BaseResponseUtils.buildSuccess(sv.selectStClientAmountMonth(qo));
    }


    /**
     * 按用户、年统计 - 按年
     * @param qo 可选参数：year、pageSize、pageCurr
     */
    @GetMapping(path = "/amountOfYear")
    @SsoAop
    public BaseResponse<QueryResultVo<VoStClientAmountYear>> amountOfYear(StClientQo qo) throws Exception {
        List<Integer> yearGrp = new ArrayList<>();
        int nowYear = Integer.parseInt(DateTime.yyyy());

        // With no year given, every year from the start year through the current one is listed,
        // e.g. with the current year two after 2024 the list is 2024, 2025 and 2026. A given year
        // is clamped into that range, so a future year becomes the current year and 2020 becomes
        // 2024, and only that year is listed.
        if (qo.year == null) for(int i = startYear4YearStatistics; i <= nowYear; i++) yearGrp.add(i);
        else {
            if (qo.year > nowYear) qo.year = nowYear;
            if (qo.year < startYear4YearStatistics) qo.year = startYear4YearStatistics;
            yearGrp.add(qo.year);
        }

        return BaseResponseUtils.buildSuccess(sv.selectStClientAmountYear(qo, yearGrp));
    }
}
