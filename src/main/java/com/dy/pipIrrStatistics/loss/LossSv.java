/*
 * Builds paged tables of loss amounts per intake, with one column per day of a month or per month
 * of a year. Each public method counts matching intakes, fetches one page of them and adds that
 * page as JSON to a shared parameter map. It then queries the amounts in column ranges: days 1-5
 * through 26-31, or months 1-6 and 7-12. The first range's rows become the result, and a private
 * merge overload copies the other ranges' columns into them by intakeId. The parameter map is
 * mutated along the way, so intakesJson must be set before any range query runs.
 */
package com.dy.pipIrrStatistics.loss;

import com.alibaba.fastjson2.JSON;
import com.dy.common.webUtil.QueryResultVo;
import com.dy.pipIrrGlobal.daoRm.RmLossDayMapper;
import com.dy.pipIrrGlobal.daoSt.StLossMonthMapper;
import com.dy.pipIrrGlobal.voSt.VoDayLoss;
import com.dy.pipIrrGlobal.voSt.VoMonthAmount;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import org.apache.dubbo.common.utils.PojoUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**<br/>
 * Description: 渠道损耗计算操作类 <br/>
 */
@Service
public class LossSv {
    private static final Logger log = LoggerFactory.getLogger(LossSv.class);

    /**
     * Supplies the intake count, the intake page and the six day-range loss queries.
     */
    @Autowired
    private RmLossDayMapper dayDao;
    /**
     * Plays the same role as dayDao for the monthly table and its two half-year queries.
     */
    @Autowired
    private StLossMonthMapper monthDao;


    public QueryResultVo<List<VoDayLoss>> lossAmountOfDay(LossQo qo) throws ParseException {
        QueryResultVo<List<VoDayLoss>> rsVo = new QueryResultVo<>();
        // Turns the query object's properties into a map keyed by property name; the later mapper
        // calls that take params share this map, and it gains entries as the method goes on.
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

        // 查询分页
        Long itemTotal = dayDao.selectIntakeCount4LossDay(qo.intakeNum);
        // When no intakes match, the result is returned before its paging fields or obj are set.
        if (itemTotal == null || itemTotal <= 0) {
            return rsVo;
        }

        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        // Runs before selectIntakes4LossDay, so that query sees whatever paging values this call
        // puts into params.
        rsVo.calculateAndSet(itemTotal, params);

        List<VoDayLoss> list = dayDao.selectIntakes4LossDay(params);
        // An empty or null page is returned as is, and the JSON and range queries are skipped.
        if (list == null || list.size() == 0) {
            rsVo.obj = list;
            return rsVo;
        }
        // The page is serialized to JSON under intakesJson, so each range query receives the
        // current page of intakes.
        String json = JSON.toJSONString(list);
        params.put("intakesJson", json);
        List<VoDayLoss> list01_05 = dayDao.selectLossAmountOfDay01_05(params);
        // The other five ranges are queried only when the first range returned rows, because those
        // rows are the ones merged into and returned; otherwise obj is the null or empty first
        // list.
        if (list01_05 != null && list01_05.size() > 0) {
            List<VoDayLoss> list06_10 = dayDao.selectLossAmountOfDay06_10(params);
            List<VoDayLoss> list11_15 = dayDao.selectLossAmountOfDay11_15(params);
            List<VoDayLoss> list16_20 = dayDao.selectLossAmountOfDay16_20(params);
            List<VoDayLoss> list21_25 = dayDao.selectLossAmountOfDay21_25(params);
            List<VoDayLoss> list26_31 = dayDao.selectLossAmountOfDay26_31(params);

            merge(list01_05, list06_10, list11_15, list16_20, list21_25, list26_31);
        }

        rsVo.obj = list01_05;
        return rsVo;
    }

    /**
     * For each first-range row, scans each other range list for the first row with the same
     * intakeId and copies only that range's day fields. A row with no match keeps whatever the
     * first query gave it for those days. The cost is a linear scan per row for each range.
     */
    private void merge(List<VoDayLoss> list01_05, List<VoDayLoss> list06_10, List<VoDayLoss> list11_15, List<VoDayLoss> list16_20, List<VoDayLoss> list21_25, List<VoDayLoss> list26_31) {
        for (VoDayLoss vo01_05 : list01_05) {
            for (VoDayLoss vo06_10 : list06_10) {
                // Compares unboxed values because == on two Long objects compares references,
                // which can differ for equal ids; a null intakeId here throws
                // NullPointerException.
                if (vo01_05.intakeId.longValue() == vo06_10.intakeId.longValue()) {
                    vo01_05.lossAmount6 = vo06_10.lossAmount6;
                    vo01_05.lossAmount7 = vo06_10.lossAmount7;
                    vo01_05.lossAmount8 = vo06_10.lossAmount8;
                    vo01_05.lossAmount9 = vo06_10.lossAmount9;
                    vo01_05.lossAmount10 = vo06_10.lossAmount10;
                    break;
                }
            }
            for (VoDayLoss vo11_15 : list11_15) {
                if (vo01_05.intakeId.longValue() == vo11_15.intakeId.longValue()) {
                    vo01_05.lossAmount11 = vo11_15.lossAmount11;
                    vo01_05.lossAmount12 = vo11_15.lossAmount12;
                    vo01_05.lossAmount13 = vo11_15.lossAmount13;
                    vo01_05.lossAmount14 = vo11_15.lossAmount14;
                    vo01_05.lossAmount15 = vo11_15.lossAmount15;
                    break;
                }
            }
            for (VoDayLoss vo16_20 : list16_20) {
                if (vo01_05.intakeId.longValue() == vo16_20.intakeId.longValue()) {
                    vo01_05.lossAmount16 = vo16_20.lossAmount16;
                    vo01_05.lossAmount17 = vo16_20.lossAmount17;
                    vo01_05.lossAmount18 = vo16_20.lossAmount18;
                    vo01_05.lossAmount19 = vo16_20.lossAmount19;
                    vo01_05.lossAmount20 = vo16_20.lossAmount20;
                    break;
                }
            }
            for (VoDayLoss vo21_25 : list21_25) {
                if (vo01_05.intakeId.longValue() == vo21_25.intakeId.longValue()) {
                    vo01_05.lossAmount21 = vo21_25.lossAmount21;
                    vo01_05.lossAmount22 = vo21_25.lossAmount22;
                    vo01_05.lossAmount23 = vo21_25.lossAmount23;
                    vo01_05.lossAmount24 = vo21_25.lossAmount24;
                    vo01_05.lossAmount25 = vo21_25.lossAmount25;
                    break;
                }
            }
            // The last range covers six days, so days 26 to 31 are all filled.
            for (VoDayLoss vo26_31 : list26_31) {
                if (vo01_05.intakeId.longValue() == vo26_31.intakeId.longValue()) {
                    vo01_05.lossAmount26 = vo26_31.lossAmount26;
                    vo01_05.lossAmount27 = vo26_31.lossAmount27;
                    vo01_05.lossAmount28 = vo26_31.lossAmount28;
                    vo01_05.lossAmount29 = vo26_31.lossAmount29;
                    vo01_05.lossAmount30 = vo26_31.lossAmount30;
                    vo01_05.lossAmount31 = vo26_31.lossAmount31;
                    break;
                }
            }
        }
    }

    public QueryResultVo<List<VoMonthAmount>> lossAmountOfMonth(LossQo qo) throws ParseException {
        QueryResultVo<List<VoMonthAmount>> rsVo = new QueryResultVo<>();
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

        // 查询分页
        Long itemTotal = monthDao.selectIntakeCount4LossMonth(qo.intakeNum);
        if (itemTotal == null || itemTotal <= 0) {
            return rsVo;
        }

        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);

        List<VoMonthAmount> list = monthDao.selectIntakes4LossMonth(params);
        if (list == null || list.size() == 0) {
            rsVo.obj = list;
            return rsVo;
        }
        String json = JSON.toJSONString(list);
        params.put("intakesJson", json);
        List<VoMonthAmount> list01_06 = monthDao.selectLossAmountOfMonth01_06(params);
        // The second half-year query runs only when the first half returned rows.
        if (list01_06 != null && list01_06.size() > 0) {
            List<VoMonthAmount> list07_12 = monthDao.selectLossAmountOfMonth07_12(params);

            merge(list01_06, list07_12);
        }

        rsVo.obj = list01_06;
        return rsVo;
    }

    /**
     * Copies months 7 to 12 from the first row in list07_12 whose intakeId matches, using the same
     * unboxed comparison and break as the day merge.
     */
    private void merge(List<VoMonthAmount> list01_06, List<VoMonthAmount> list07_12) {
        for (VoMonthAmount vo01_06 : list01_06) {
            for (VoMonthAmount vo07_12 : list07_12) {
                if (vo01_06.intakeId.longValue() == vo07_12.intakeId.longValue()) {
                    vo01_06.month7  = vo07_12.month7;
                    vo01_06.month8  = vo07_12.month8;
                    vo01_06.month9  = vo07_12.month9;
                    vo01_06.month10 = vo07_12.month10;
                    vo01_06.month11 = vo07_12.month11;
                    vo01_06.month12 = vo07_12.month12;
                    break;
                }
            }
        }
    }


}
