/*
 * Builds paged tables of water amounts with one row per intake. Each query counts the intakes
 * matching intakeNum and fetches one page of them. It then puts that page into the params map as
 * JSON under intakesJson and runs mapper queries that each return one slice of the columns: days
 * 1–5, 6–10 and so on, or months 1–6 and 7–12. The rows of the first slice become the result, and
 * the private merge overloads copy the other slices' columns into them by matching intakeId.
 */
package com.dy.pipIrrStatistics.intaker;

import com.alibaba.fastjson2.JSON;
import com.dy.common.webUtil.QueryResultVo;
import com.dy.pipIrrGlobal.daoRm.RmIntakeAmountDayMapper;
import com.dy.pipIrrGlobal.daoSt.StIntakeAmountMonthMapper;
import com.dy.pipIrrGlobal.voSt.VoDayIntakeAmount;
import com.dy.pipIrrGlobal.voSt.VoMonthAmount;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.apache.dubbo.common.utils.PojoUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class IntakerSv {

    @Autowired
    private RmIntakeAmountDayMapper dayDao;
    @Autowired
    private StIntakeAmountMonthMapper monthDao;

    public QueryResultVo<List<VoDayIntakeAmount>> amountOfDay(IntakerQo qo) throws ParseException {
        QueryResultVo<List<VoDayIntakeAmount>> rsVo = new QueryResultVo<>();

        // params is built once and shared: calculateAndSet, the page query and every slice query
        // all receive this same map.
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo); // POJO转换为Map

        // 符合条件的记录总数
        Long itemTotal = dayDao.selectIntakeCount4AmountDay(qo.intakeNum);
        // When no intakes match, the empty QueryResultVo is returned with no paging fields and no
        // obj set.
        if (itemTotal == null || itemTotal <= 0) return rsVo;

        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params); // 分页

        // A null or empty page is returned as obj unchanged, and the day queries are skipped.
        List<VoDayIntakeAmount> list = dayDao.selectIntakes4AmountDay(params);
        if (list == null || list.size() == 0) {
            rsVo.obj = list;
            return rsVo;
        }

        // 将取水口列表顺序序列化
        String json = JSON.toJSONString(list);
        // All six day-range queries below receive this map, including intakesJson.
        params.put("intakesJson", json);
        List<VoDayIntakeAmount> list01_05 = dayDao.selectIntakeAmountOfDay01_05(params);
        // The later ranges are queried only when days 1–5 returned rows, because those rows are
        // what the others merge into; intakes absent from list01_05 do not appear in the output.
        if (list01_05 != null && list01_05.size() > 0) {
            List<VoDayIntakeAmount> list06_10 = dayDao.selectIntakeAmountOfDay06_10(params);
            List<VoDayIntakeAmount> list11_15 = dayDao.selectIntakeAmountOfDay11_15(params);
            List<VoDayIntakeAmount> list16_20 = dayDao.selectIntakeAmountOfDay16_20(params);
            List<VoDayIntakeAmount> list21_25 = dayDao.selectIntakeAmountOfDay21_25(params);
            List<VoDayIntakeAmount> list26_31 = dayDao.selectIntakeAmountOfDay26_31(params);
            merge(list01_05, list06_10, list11_15, list16_20, list21_25, list26_31);
        }

        // obj holds list01_05, not the page list, so a null or empty first slice yields a null or
        // empty result even though itemTotal was positive.
        rsVo.obj = list01_05;
        return rsVo;
    }

    /**
     * 将各分域查询结果合并到第一分域
     *
     * @param list01_05
     * @param list06_10
     * @param list11_15
     * @param list16_20
     * @param list21_25
     * @param list26_31
     */
    private void merge(List<VoDayIntakeAmount> list01_05, List<VoDayIntakeAmount> list06_10,
                       List<VoDayIntakeAmount> list11_15, List<VoDayIntakeAmount> list16_20,
                       List<VoDayIntakeAmount> list21_25, List<VoDayIntakeAmount> list26_31) {

        // For each first-slice row, each later list is scanned linearly for a row with the same
        // intakeId, and that row's day columns are copied over. With a page of 20 intakes this is
        // up to 20 comparisons per list per row. A row with no match keeps whatever those columns
        // already held, and every intakeId must be non-null because longValue is called on both
        // sides.
        for (VoDayIntakeAmount vo01_05 : list01_05) {
            // 6-10号
            for (VoDayIntakeAmount vo : list06_10) {
                if (vo01_05.intakeId.longValue() != vo.intakeId.longValue()) continue;
                vo01_05.amount6 = vo.amount6;
                vo01_05.amount7 = vo.amount7;
                vo01_05.amount8 = vo.amount8;
                vo01_05.amount9 = vo.amount9;
                vo01_05.amount10 = vo.amount10;
                // break keeps only the first match, so a duplicate intakeId later in list06_10 is
                // ignored; the same holds for each range below.
                break;
            }

            // 11-15号
            for (VoDayIntakeAmount vo : list11_15) {
                if (vo01_05.intakeId.longValue() != vo.intakeId.longValue()) continue;
                vo01_05.amount11 = vo.amount11;
                vo01_05.amount12 = vo.amount12;
                vo01_05.amount13 = vo.amount13;
                vo01_05.amount14 = vo.amount14;
                vo01_05.amount15 = vo.amount15;
                break;
            }

            // 16-20号
            for (VoDayIntakeAmount vo : list16_20) {
                if (vo01_05.intakeId.longValue() != vo.intakeId.longValue()) continue;
                vo01_05.amount16 = vo.amount16;
                vo01_05.amount17 = vo.amount17;
                vo01_05.amount18 = vo.amount18;
                vo01_05.amount19 = vo.amount19;
                vo01_05.amount20 = vo.amount20;
                break;
            }

            // 21-25号
            for (VoDayIntakeAmount vo : list21_25) {
                if (vo01_05.intakeId.longValue() != vo.intakeId.longValue()) continue;
                vo01_05.amount21 = vo.amount21;
                vo01_05.amount22 = vo.amount22;
                vo01_05.amount23 = vo.amount23;
                vo01_05.amount24 = vo.amount24;
                vo01_05.amount25 = vo.amount25;
                break;
            }

            // 26-31号
            for (VoDayIntakeAmount vo : list26_31) {
                if (vo01_05.intakeId.longValue() != vo.intakeId.longValue()) continue;
                vo01_05.amount26 = vo.amount26;
                vo01_05.amount27 = vo.amount27;
                vo01_05.amount28 = vo.amount28;
                vo01_05.amount29 = vo.amount29;
                vo01_05.amount30 = vo.amount30;
                vo01_05.amount31 = vo.amount31;
                break;
            }
        }
    }

    /**
     * Follows the same flow as amountOfDay with two slices, months 1–6 and 7–12, counted and paged
     * through the month mapper.
     */
    public QueryResultVo<List<VoMonthAmount>> amountOfMonth(IntakerQo qo) throws ParseException {
        QueryResultVo<List<VoMonthAmount>> rsVo = new QueryResultVo<>();

        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo); // POJO转换为Map

        // 符合条件的记录总数
        Long itemTotal = monthDao.selectIntakeCount4AmountMonth(qo.intakeNum);
        if (itemTotal == null || itemTotal <= 0) return rsVo;

        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params); // 分页

        List<VoMonthAmount> list = monthDao.selectIntakes4AmountMonth(params);
        if (list == null || list.size() == 0) {
            rsVo.obj = list;
            return rsVo;
        }

        // 将取水口列表顺序序列化
        String json = JSON.toJSONString(list);
        params.put("intakesJson", json);
        List<VoMonthAmount> list01_06 = monthDao.selectIntakeAmountOfMonth01_06(params);
        // Months 7–12 are queried only when the first half returned rows, and those rows then
        // become obj.
        if (list01_06 != null && list01_06.size() > 0) {
            List<VoMonthAmount> list07_12 = monthDao.selectIntakeAmountOfMonth07_12(params);
            merge(list01_06, list07_12);
        }

        rsVo.obj = list01_06;
        return rsVo;
    }

    /**
     * 将各分域查询结果合并到第一分域
     *
     * @param list01_06
     * @param list07_12
     */
    private void merge(List<VoMonthAmount> list01_06, List<VoMonthAmount> list07_12) {

        // Copies months 7–12 from the first list07_12 row with the same intakeId into each
        // first-half row; rows with no match keep their existing month7–month12 values.
        for (VoMonthAmount vo01_06 : list01_06) {

            for (VoMonthAmount vo07_12 : list07_12) {

                if (vo01_06.intakeId.longValue() != vo07_12.intakeId.longValue()) continue;

                // 7-12月
                vo01_06.month7 = vo07_12.month7;
                vo01_06.month8 = vo07_12.month8;
                vo01_06.month9 = vo07_12.month9;
                vo01_06.month10 = vo07_12.month10;
                vo01_06.month11 = vo07_12.month11;
                vo01_06.month12 = vo07_12.month12;
                break;
            }
        }
    }
}
