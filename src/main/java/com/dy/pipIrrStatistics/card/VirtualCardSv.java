/*
 * Runs virtual-card statistics queries through SeVcOperateMapper. Each dated method turns the
 * caller's yyyy-MM-dd bounds into whole-day timestamp strings, writes them back into the QO, then
 * flattens the QO into a map with Dubbo's PojoUtils.generalize for the mapper. The paged methods
 * run the count query first, copy the paging fields and call calculateAndSet, then fetch the rows
 * with the same map. A null count or balance from the mapper becomes zero.
 */
package com.dy.pipIrrStatistics.card;

import com.dy.common.webUtil.QueryResultVo;
import com.dy.pipIrrGlobal.daoSe.SeVcOperateMapper;
import com.dy.pipIrrGlobal.voSt.VoClientStatistics;
import com.dy.pipIrrStatistics.card.qo.CommonQO;
import com.dy.pipIrrStatistics.card.qo.StartStopDateQO;
import com.dy.pipIrrStatistics.card.qo.TotalRechargeQO;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.dubbo.common.utils.PojoUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

//虚拟卡统计
@Service
public class VirtualCardSv {

    private static final Logger log = LoggerFactory.getLogger(VirtualCardSv.class);

    /**
     * Field-injected mapper shared by all methods; every statistic is read through it.
     */
    @Autowired
    private SeVcOperateMapper seVcOperateMapper;
    /**
     * The start date is optional and the end date arrives non-blank from the controller's
     * validation. A start of yyyy-MM-dd becomes "yyyy-MM-dd 00:00:00" and the stop becomes
     * "yyyy-MM-dd 23:59:59", so both boundary days are included in full.
     */
    public QueryResultVo<List<VoClientStatistics>> getRegisterVcClients(CommonQO qo) {
        //处理起始日期和结束日期
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        // A missing or empty start date defaults to midnight of the current server date.
        if (timeStart != null && !timeStart.isEmpty()) {
            timeStart = timeStart + " 00:00:00";
        } else {
            // LocalDate.toString gives ISO yyyy-MM-dd, so the default start matches the format the
            // caller would send.
            timeStart = LocalDate.now() + " 00:00:00";
        }
        // A null stop is left null instead of being turned into a string holding only the time
        // part.
        if (timeStop != null) {
            timeStop = timeStop + " 23:59:59";
        }
        // These writes must come before generalize, which reads the QO's fields; they also change
        // the caller's object in place.
        qo.setTimeStart(timeStart);
        qo.setTimeStop(timeStop);

        //查询总数
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        // The total is queried before the page so calculateAndSet can work from it; a null result
        // counts as 0.
        Long itemTotal = Optional.ofNullable(seVcOperateMapper.getRegisterVcClientsCount(params)).orElse(0L);
        QueryResultVo<List<VoClientStatistics>> rsVo = new QueryResultVo<>();
        // Page size and current page come from the inherited QueryConditionVo fields.
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        // calculateAndSet receives the total and the params map before the row query runs on that
        // same map.
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = seVcOperateMapper.getRegisterVcClients(params);//多数据对象
        return rsVo;
    }
    /**
     * Same date widening as the paged query, but with no paging, one count is returned, and null
     * becomes 0L.
     */
    public Long getRegisterCount(StartStopDateQO qo) {
        //处理起始日期和结束日期
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        if (timeStart != null && !timeStart.isEmpty()) {
            timeStart = timeStart + " 00:00:00";
        } else {
            timeStart = LocalDate.now() + " 00:00:00";
        }
        if (timeStop != null) {
            timeStop = timeStop + " 23:59:59";
        }
        qo.setTimeStart(timeStart);
        qo.setTimeStop(timeStop);

        //查询总数
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        return Optional.ofNullable(seVcOperateMapper.getRegisterCount(params)).orElse(0L);
    }

    /**
     * Uses the same date handling as getRegisterCount but asks the mapper for the recharge count.
     */
    public Long getRechargeCount(StartStopDateQO qo) {
        //处理起始日期和结束日期
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        if (timeStart != null && !timeStart.isEmpty()) {
            timeStart = timeStart + " 00:00:00";
        } else {
            timeStart = LocalDate.now() + " 00:00:00";
        }
        if (timeStop != null) {
            timeStop = timeStop + " 23:59:59";
        }
        qo.setTimeStart(timeStart);
        qo.setTimeStop(timeStop);

        //查询总数
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        return Optional.ofNullable(seVcOperateMapper.getRechargeCount(params)).orElse(0L);
    }

    /**
     * Takes no date range, and a null sum from the mapper is reported as 0.0.
     */
    public Double getTotalBalance() {
        return Optional.ofNullable(seVcOperateMapper.getTotalBalance()).orElse(0.0);
    }

    /**
     * Follows the same count-then-page flow as getRegisterVcClients; generalize also puts the
     * subclass's totalRecharge into params for both queries.
     */
    public QueryResultVo<List<VoClientStatistics>> getLargeRechargeClients(TotalRechargeQO qo) {
        //处理起始日期和结束日期
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        if (timeStart != null && !timeStart.isEmpty()) {
            timeStart = timeStart + " 00:00:00";
        } else {
            timeStart = LocalDate.now() + " 00:00:00";
        }
        if (timeStop != null) {
            timeStop = timeStop + " 23:59:59";
        }
        qo.setTimeStart(timeStart);
        qo.setTimeStop(timeStop);

        //查询总数
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        Long itemTotal = Optional.ofNullable(seVcOperateMapper.getLargeRechargeClientsCount(params)).orElse(0L);
        QueryResultVo<List<VoClientStatistics>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = seVcOperateMapper.getLargeRechargeClients(params);//多数据对象
        return rsVo;
    }
}
