/*
 * Exposes two GET endpoints under the loss path, each marked SsoAop, that return paged loss
 * amounts per intake, by day or by month. The daily handler requires yearMonth and derives
 * startDt, endDt, year and month on the LossQo before it calls LossSv. The monthly handler only
 * requires year. A failed check returns an error response rather than throwing.
 */
package com.dy.pipIrrStatistics.loss;

import com.dy.common.aop.SsoAop;
import com.dy.common.util.DateTime;
import com.dy.common.webUtil.BaseResponse;
import com.dy.common.webUtil.BaseResponseUtils;
import com.dy.common.webUtil.QueryResultVo;
import com.dy.pipIrrGlobal.voSt.VoDayLoss;
import com.dy.pipIrrGlobal.voSt.VoMonthAmount;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**<br/>
 * Description: 渠道损耗计算控制器 <br/>
 */
@RestController
@RequestMapping(path = "loss")
public class LossCtrl {
    private static final Logger log = LoggerFactory.getLogger(LossCtrl.class);

    /**
     * Set through the autowired setter below; both handlers delegate to it.
     */
    private LossSv sv;

    @Autowired
    public void setSv(LossSv sv) {
        this.sv = sv;
    }

    /**
     * 计算各分水口分天损耗量
     * @param qo
     * @return
     */
    @GetMapping(path = "/lossAmountOfDay")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoDayLoss>>> lossAmountOfDay(LossQo qo) throws Exception {
        String yearMonth = qo.getYearMonth();
        // Blank or whitespace-only text is rejected before any date parsing is attempted.
        if (yearMonth == null || yearMonth.trim().equals("")) {
            return BaseResponseUtils.buildErrorMsg("查询条件年月不能为空");
        }
        // The start and end bounds are built by appending the day suffixes -01 and -31 to the
        // yyyy-MM text.
        qo.startDt = DateTime.dateFrom_yyyy_MM_dd(yearMonth + "-01");
        qo.endDt = DateTime.dateFrom_yyyy_MM_dd(yearMonth + "-31");
        // Element 0 of the parsed group is the year and element 1 is the month.
        int[] ymd = DateTime.yyyy_MM_ymdGroup(yearMonth);
        qo.year = ymd[0];
        qo.month = ymd[1];

        return BaseResponseUtils.buildSuccess(sv.lossAmountOfDay(qo));
    }

    /**
     * 计算各分水口分月损耗量
     * @param qo
     * @return
     */
    @GetMapping(path = "/lossAmountOfMonth")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoMonthAmount>>> lossAmountOfMonth(LossQo qo) throws Exception {
        // Only year is checked here; the service reads intakeNum and the paging fields from the
        // same object.
        if (qo.getYear() == null) {
            return BaseResponseUtils.buildErrorMsg("查询条件年度不能为空");
        }

        return BaseResponseUtils.buildSuccess(sv.lossAmountOfMonth(qo));
    }
}
