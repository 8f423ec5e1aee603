/*
 * Builds the card statistics that IcCardCtrl serves from SeCardOperateMapper and
 * SeClientCardMapper queries. The three count methods and getCardUsages follow one pattern. They
 * widen the day strings in the query object to a full-day time range, filling defaults when
 * absent, and write the range back into that object. They then flatten the object into a parameter
 * map with PojoUtils.generalize and let QueryResultVo.calculateAndSet derive paging from a total.
 * The count methods set only the total and paging. getCardUsages also loads the page of rows.
 * getTotalWaterUse builds the same kind of range but passes the strings straight to the mappers.
 */
package com.dy.pipIrrStatistics.card;

import com.dy.common.webUtil.QueryResultVo;
import com.dy.pipIrrGlobal.daoSe.SeCardOperateMapper;
import com.dy.pipIrrGlobal.daoSe.SeClientCardMapper;
import com.dy.pipIrrGlobal.voSt.VoCardUsage;
import com.dy.pipIrrGlobal.voSt.VoICCard;
import com.dy.pipIrrStatistics.card.IcCardqo.CommonQO;
import com.dy.pipIrrStatistics.card.qo.CardUsageQO;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.dubbo.common.utils.PojoUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Slf4j
@RequiredArgsConstructor
public class IcCardSv {

    @Autowired
    private SeCardOperateMapper seCardOperateMapper;
    @Autowired
    private SeClientCardMapper seClientCardMapper;


    /**
     * 功能描述：累计开户量的统计接口
     *
     * @param qo
     * @return
     */
    public QueryResultVo<List<VoICCard>> getOpenCountIcCards(CommonQO qo) {
        //能拿到时间的，补全时分秒后拼起来
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        // A supplied start is treated as a day and gets " 00:00:00" appended. A missing or empty
        // start falls back to midnight today, so by default the range covers only the current day.
        if (timeStart != null && !timeStart.isEmpty()) {
            timeStart += " 00:00:00";
        } else {
            //定义一个默认开始时间
            timeStart = LocalDate.now() + " 00:00:00";
        }
        // A supplied end day is pushed to 23:59:59 so the whole day is included. The fallback
        // LocalDateTime.now().toString() is ISO form, with a T between date and time and
        // fractional seconds.
        if (timeStop != null && !timeStop.isEmpty()) {
            timeStop += " 23:59:59";
        } else {
            timeStop = LocalDateTime.now().toString();
        }
        // This mutates the caller's query object. The write must come before generalize, which
        // reads these fields.
        qo.setTimeStart(timeStart);
        qo.setTimeStop(timeStop);

        // generalize turns the bean into a Map keyed by property name, which is what the cast
        // expects. The mapper query reads its values by those keys.
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

        // A null count from the mapper goes to calculateAndSet unchanged.
        Long itemTotal = this.seCardOperateMapper.getOpenCountIcCardsCount(params);

        QueryResultVo<List<VoICCard>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        // calculateAndSet gets the total together with the same params map. No record list is
        // queried here, so the result carries the count and paging only.
        rsVo.calculateAndSet(itemTotal, params);
        return rsVo;
    }


    /**
     * 功能描述：累计挂失量的统计接口
     *
     * @param qo
     * @return
     */
    public QueryResultVo<List<VoICCard>> getLossCountIcCards(CommonQO qo) {
        //能拿到时间的，补全时分秒后拼起来
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        // The range is handled the same way as in getOpenCountIcCards; only the count query
        // differs.
        if (timeStart != null && !timeStart.isEmpty()) {
            timeStart += " 00:00:00";
        } else {
            //定义一个默认开始时间
            timeStart = LocalDate.now() + " 00:00:00";
        }
        if (timeStop != null && !timeStop.isEmpty()) {
            timeStop += " 23:59:59";
        } else {
            timeStop = LocalDateTime.now().toString();
        }
        qo.setTimeStart(timeStart);
        qo.setTimeStop(timeStop);

        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

        Long itemTotal = this.seCardOperateMapper.getLossCountIcCardsCount(params);
        QueryResultVo<List<VoICCard>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        return rsVo;


    }


    /**
     * 功能描述：累计充值量的统计接口
     *
     * @param qo
     * @return
     */
    public QueryResultVo<List<VoICCard>> getRechargeCountIcCards(CommonQO qo) {
        //能拿到时间的，补全时分秒后拼起来
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        // Same range defaults as the other count methods: today from midnight to now when nothing
        // is supplied.
        if (timeStart != null && !timeStart.isEmpty()) {
            timeStart += " 00:00:00";
        } else {
            //定义一个默认开始时间
            timeStart = LocalDate.now() + " 00:00:00";
        }
        if (timeStop != null && !timeStop.isEmpty()) {
            timeStop += " 23:59:59";
        } else {
            timeStop = LocalDateTime.now().toString();
        }
        qo.setTimeStart(timeStart);
        qo.setTimeStop(timeStop);

        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

        Long itemTotal = this.seCardOperateMapper.getRechargeCountIcCardsCount(params);
        QueryResultVo<List<VoICCard>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        return rsVo;
    }


    /**
     * 功能描述：账户总余额的统计接口
     *
     * @return
     */
    public Double getTotalMoneyIcCards() {
        // A null sum from the mapper is returned as is, unlike getTotalWaterUse, which replaces
        // null with zero.
        Double totalMoney = this.seClientCardMapper.getTotalMoneyIcCards();
        return  totalMoney;
    }



    /**
     * 功能描述：查询用水记录和充值记录，需要封装vo
     *
     * @param qo
     * @return
     */
    public QueryResultVo<List<VoCardUsage>> getCardUsages(CardUsageQO qo) {
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        if (timeStart != null && !timeStart.isEmpty()) {
            timeStart += " 00:00:00";
        } else {
            // With no start day, the usage query reaches back one year from now, a wider window
            // than the current-day default of the count methods.
            timeStart = LocalDateTime.now().minusYears(1).toString();
        }
        if (timeStop != null && !timeStop.isEmpty()) {
            timeStop += " 23:59:59";
        } else {
            timeStop = LocalDateTime.now().toString();
        }
        qo.setTimeStart(timeStart);
        qo.setTimeStop(timeStop);

        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

        //总数取自全部记录的条数
        Integer itemTotal = 0;
        // The total is the size of the whole result list, so every matching row is loaded just to
        // count it. A null or empty list leaves the total at 0.
        List<VoCardUsage> all = seClientCardMapper.getCardUsagesCount(params);
        if (all != null && all.size()>0){
            itemTotal = all.size();
        }
        QueryResultVo<List<VoCardUsage>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        // itemTotal is widened to long for calculateAndSet. The page query below receives the same
        // params map afterwards.
        rsVo.calculateAndSet(itemTotal.longValue(), params);
        //构造查询数据的时候放到List集合中去
        List<VoCardUsage> voCardUsages = seClientCardMapper.getCardUsages(params);
        rsVo.obj = voCardUsages;
        return rsVo;
    }

    /**
     * 功能描述：统计时间段内的总充值量和总用水量
     *
     * @param qo
     * @return
     */
    public Map getTotalWaterUse(CardUsageQO qo) {
        // Start and stop are computed as in the count methods but are not written back to qo, so
        // the caller's object is left unchanged here.
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        if (timeStart != null && !timeStart.isEmpty()) {
            timeStart += " 00:00:00";
        } else {
            // 定义一个默认开始时间
            timeStart = LocalDate.now() + " 00:00:00";
        }

        if (timeStop != null && !timeStop.isEmpty()) {
            timeStop += " 23:59:59";
        } else {
            // 如果没有提供止时间，则使用当前时间
            timeStop = LocalDateTime.now().toString();
        }

        //构建一个计算用水量和充值量的
        Float totalRecharge = Optional.ofNullable(this.seClientCardMapper.getTotalRecharge(timeStart, timeStop)).orElse(0f);
        // A null result from either mapper becomes 0.0, so both keys always hold a number.
        Float totalConsumption = Optional.ofNullable(this.seClientCardMapper.getTotalConsumption(timeStart, timeStop)).orElse(0f);
        // A raw HashMap with the two keys totalRecharge and totalConsumption, which the controller
        // returns as is.
        Map map_total = new HashMap();
        map_total.put("totalRecharge",totalRecharge);
        map_total.put("totalConsumption",totalConsumption);
        return map_total;

    }


}
