/*
 * Runs the paged per-client statistics queries behind StClientCtrl. Each query converts the query
 * object into a parameter map and asks the mapper for a total count. Only when that count is
 * positive does it set the paging fields and fetch rows, so an empty result has no obj for day and
 * month, and has yearGrp but no records for year. The year report queries once per year in yearGrp
 * on the same map and folds the per-year rows into one row per client, with each year's figures in
 * the numbered columns matching its list position.
 */
package com.dy.pipIrrStatistics.stClient;

import com.dy.common.webUtil.QueryResultVo;
import com.dy.pipIrrGlobal.daoSt.StClientAmountDayMapper;
import com.dy.pipIrrGlobal.daoSt.StClientAmountMonthMapper;
import com.dy.pipIrrGlobal.daoSt.StClientAmountYearMapper;
import com.dy.pipIrrGlobal.voSt.VoStClientAmountDay;
import com.dy.pipIrrGlobal.voSt.VoStClientAmountMonth;
import com.dy.pipIrrGlobal.voSt.VoStClientAmountYear;
import com.dy.pipIrrGlobal.voSt.VoStClientAmountYearRecord;
import com.dy.pipIrrGlobal.voSt.VoStClientAmountYearRecords;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.dubbo.common.utils.PojoUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StClientSv {
    final private static Logger log = LoggerFactory.getLogger(StClientSv.class);
    private StClientAmountDayMapper stClientAmountDayDao;
    private StClientAmountMonthMapper stClientAmountMonthDao;
    private StClientAmountYearMapper stClientAmountYearDao;
    @Autowired
    private void setDao(StClientAmountDayMapper dao) {stClientAmountDayDao = dao;}
    @Autowired
    private void setDao(StClientAmountMonthMapper dao) {stClientAmountMonthDao = dao;}
    @Autowired
    private void setDao(StClientAmountYearMapper dao) {stClientAmountYearDao = dao;}

    public QueryResultVo<List<VoStClientAmountDay>> selectStClientAmountDay(StClientQo qo) {
        var rsVo = new QueryResultVo<List<VoStClientAmountDay>>();
        // PojoUtils.generalize turns qo's properties into a map; the same map goes to the count
        // query, to calculateAndSet and to the row query, so anything calculateAndSet puts into it
        // reaches the row query.
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

        Long itemTotal = stClientAmountDayDao.selectCountDayStatistics(params);
        // A null or zero count skips paging and the row query; rsVo is returned as constructed.
        if (itemTotal != null && itemTotal > 0L) {
            rsVo.pageSize = qo.pageSize;
            rsVo.pageCurr = qo.pageCurr;
            rsVo.calculateAndSet(itemTotal, params);
            rsVo.obj = stClientAmountDayDao.selectDayStatistics(params);
        }

        return rsVo;
    }

    /**
     * Same count-then-page flow as the day query, against the month mapper.
     */
    public QueryResultVo<List<VoStClientAmountMonth>> selectStClientAmountMonth(StClientQo qo) {
        var rsVo = new QueryResultVo<List<VoStClientAmountMonth>>();
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

        Long itemTotal = stClientAmountMonthDao.selectCountMonthStatistics(params);
        if (itemTotal != null && itemTotal > 0L) {
            rsVo.pageSize = qo.pageSize;
            rsVo.pageCurr = qo.pageCurr;
            rsVo.calculateAndSet(itemTotal, params);
            rsVo.obj = stClientAmountMonthDao.selectMonthStatistics(params);
        }

        return rsVo;
    }

    /**
     * Builds one row per client with columns 1..n for the years in yearGrp, in list order; the
     * count query and paging count the clients with any year statistics, whatever the year.
     */
    public QueryResultVo<VoStClientAmountYear> selectStClientAmountYear(StClientQo qo, List<Integer> yearGrp) throws ParseException {
        var rsQrVo = new QueryResultVo<VoStClientAmountYear>();
        // yearGrp is set before any query, so even an empty result tells the caller which years
        // the columns stand for.
        var rsVo = new VoStClientAmountYear();
        rsVo.yearGrp = yearGrp;
        rsQrVo.obj = rsVo;

        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        Long itemTotal = stClientAmountYearDao.selectCountYearStatistics(params);
        if (itemTotal == null || itemTotal <= 0L) return rsQrVo;
        rsQrVo.pageSize = qo.pageSize;
        rsQrVo.pageCurr = qo.pageCurr;
        rsQrVo.calculateAndSet(itemTotal, params);

        List<VoStClientAmountYearRecords> group = new ArrayList<>(); // 用于收集按年分组的相同用户的统计数据
        // count is the 1-based position of the year in yearGrp and picks the numbered column set
        // merge fills; for yearGrp 2024, 2025 the 2024 figures go to amount1, money1, times1 and
        // the 2025 figures to amount2, money2, times2.
        int count = 1;
        for(int year : yearGrp) {
            // Overwrites the year taken from qo in the shared map, so each pass queries a single
            // year; after the loop the map holds the last year.
            params.put("year", year);
            List<VoStClientAmountYearRecord> list = stClientAmountYearDao.selectYearStatistics(params);
            // Client rows are created from the first year's result. Every year's query returns the
            // same page of clients, with empty figures for a year they have no statistics in.
            if (group.isEmpty()) completion(group, list); // 首次取得数据时，依此建立用户基础记录
            merge(count, group, list);
            count ++;
        }
        rsVo.records = group;

        return rsQrVo;
    }

    /**
     * Adds a base row holding only client id, number, name and address for each client in list not
     * yet in group; matching is on the long value of clientId, so a client repeated in list yields
     * one row.
     */
    private void completion(List<VoStClientAmountYearRecords> group, List<VoStClientAmountYearRecord> list) {
        for (VoStClientAmountYearRecord voInList : list) {
            boolean found = false;
            for (VoStClientAmountYearRecords voInGrp : group)
                if (voInList.clientId.longValue() == voInGrp.clientId.longValue()) found = true;
            if (!found) {
                VoStClientAmountYearRecords vo4s = new VoStClientAmountYearRecords();
                vo4s.clientId = voInList.clientId;
                vo4s.clientNum = voInList.clientNum;
                vo4s.clientName = voInList.clientName;
                vo4s.clientAddress = voInList.clientAddress;
                group.add(vo4s);
            }
        }
    }

    /**
     * Copies each record's figures into the group row with the same clientId; a record whose
     * client has no row, as when it was absent from the first year's result, is dropped.
     */
    private void merge(int count, List<VoStClientAmountYearRecords> group, List<VoStClientAmountYearRecord> list) {
        for (VoStClientAmountYearRecord voInList : list) {
            VoStClientAmountYearRecords voInGrp_ = null;
            for (VoStClientAmountYearRecords voInGrp : group)
                if (voInList.clientId.longValue() == voInGrp.clientId.longValue()) {
                    voInGrp_ = voInGrp;
                    break;
                }
            if (voInGrp_ != null) merge(count, voInGrp_, voInList);
        }
    }

    private void merge(int count, VoStClientAmountYearRecords vo4s, VoStClientAmountYearRecord vo) {
        // Positions 1 to 10 map onto the numbered fields; any other count matches no case and
        // leaves vo4s unchanged, so only the first ten years of yearGrp are filled.
        switch (count) {
            case 1:
                vo4s.amount1 = vo.amount;
                vo4s.money1 = vo.money;
                vo4s.times1 = vo.times;
                break;
            case 2:
                vo4s.amount2 = vo.amount;
                vo4s.money2 = vo.money;
                vo4s.times2 = vo.times;
                break;
            case 3:
                vo4s.amount3 = vo.amount;
                vo4s.money3 = vo.money;
                vo4s.times3 = vo.times;
                break;
            case 4:
                vo4s.amount4 = vo.amount;
                vo4s.money4 = vo.money;
                vo4s.times4 = vo.times;
                break;
            case 5:
                vo4s.amount5 = vo.amount;
                vo4s.money5 = vo.money;
                vo4s.times5 = vo.times;
                break;
            case 6:
                vo4s.amount6 = vo.amount;
                vo4s.money6 = vo.money;
                vo4s.times6 = vo.times;
                break;
            case 7:
                vo4s.amount7 = vo.amount;
                vo4s.money7 = vo.money;
                vo4s.times7 = vo.times;
                break;
            case 8:
                vo4s.amount8 = vo.amount;
                vo4s.money8 = vo.money;
                vo4s.times8 = vo.times;
                break;
            case 9:
                vo4s.amount9 = vo.amount;
                vo4s.money9 = vo.money;
                vo4s.times9 = vo.times;
                break;
            case 10:
                vo4s.amount10 = vo.amount;
                vo4s.money10 = vo.money;
                vo4s.times10 = vo.times;
                break;
        }
    }
}
