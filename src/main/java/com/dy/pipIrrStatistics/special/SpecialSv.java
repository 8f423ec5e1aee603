/*
 * Runs the two paged statistics queries through SpecialMapper, each in the same order. The date
 * string on the query object becomes Date fields, the object is flattened into a parameter map,
 * the total count is fetched, and QueryResultVo receives that total along with the map. The page
 * rows are then fetched with the same map. Each returned row has openType and closeType filled
 * from its raw opType and clType through CommonV1.openCloseValveType. Date fields must be set
 * before flattening, or they would be missing from the map.
 */
package com.dy.pipIrrStatistics.special;

import com.dy.common.mw.protocol.p206V1.CommonV1;
import com.dy.common.util.DateTime;
import com.dy.common.webUtil.QueryResultVo;
import com.dy.pipIrrGlobal.daoSpecial.SpecialMapper;
import com.dy.pipIrrGlobal.voSpecial.VoAbnormalCloseValve;
import com.dy.pipIrrGlobal.voSpecial.VoSteal;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.dubbo.common.utils.PojoUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SpecialSv {

    private static final Logger log = LoggerFactory.getLogger(SpecialSv.class);

    private SpecialMapper dao;

    @Autowired
    private void setDao(SpecialMapper dao) {
        this.dao = dao;
    }

    @SuppressWarnings("unchecked")
    public QueryResultVo<List<VoSteal>> steal(QoSteal qo) throws Exception {
        // fromDt is expected in yyyy-MM-dd form; appending 00:00:00 gives the start of that day. A
        // blank value leaves fromDate as it was.
        if (qo.fromDt != null && !qo.fromDt.trim().equals(""))
            qo.fromDate = DateTime.dateFrom_yyyy_MM_dd_HH_mm_ss(qo.fromDt + " 00:00:00");

        // Must come after the date conversion so that fromDate is among the flattened properties
        // the mapper reads.
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

        // 查询记录总数
        Long itemTotal = Optional.ofNullable(dao.selectStealTotal(params)).orElse(0L);

        QueryResultVo<List<VoSteal>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        // Receives the same params map that selectStealSome uses next, so whatever it places there
        // applies to the row query.
        rsVo.calculateAndSet(itemTotal, params);

        // 查询记录
        List<VoSteal> list = dao.selectStealSome(params);
        // A null or empty list skips decoding; rsVo.obj then holds that list unchanged.
        if (list != null && list.size() > 0) {
            for (VoSteal vo : list) {
                vo.openType = CommonV1.openCloseValveType(vo.opType);
                vo.closeType = CommonV1.openCloseValveType(vo.clType);
            }
        }

        rsVo.obj = list;
        return rsVo;
    }

    @SuppressWarnings("unchecked")
    public QueryResultVo<List<VoAbnormalCloseValve>> abnormalCloseValve(QoAbnormalCloseValve qo) throws Exception {
        // For an atDt in yyyy-MM-dd form, the bounds span 00:00:00 to 23:59:59 of that day at
        // second precision. A blank atDt leaves both bounds unset.
        if (qo.atDt != null && !qo.atDt.trim().equals("")) {
            qo.atDateStart = DateTime.dateFrom_yyyy_MM_dd_HH_mm_ss(qo.atDt + " 00:00:00");
            qo.atDateEnd = DateTime.dateFrom_yyyy_MM_dd_HH_mm_ss(qo.atDt + " 23:59:59");
        }

        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

        // 查询记录总数
        Long itemTotal = Optional.ofNullable(dao.selectAbnormalCloseValveTotal(params)).orElse(0L);

        QueryResultVo<List<VoAbnormalCloseValve>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        // Runs before selectAbnormalCloseValveSome with the same map, as in steal.
        rsVo.calculateAndSet(itemTotal, params);

        // 查询记录
        List<VoAbnormalCloseValve> list = dao.selectAbnormalCloseValveSome(params);
        if (list != null && list.size() > 0) {
            // Both type fields are decoded per row by the same CommonV1 helper used for theft
            // records.
            for (VoAbnormalCloseValve vo : list) {
                vo.openType = CommonV1.openCloseValveType(vo.opType);
                vo.closeType = CommonV1.openCloseValveType(vo.clType);
            }
        }

        rsVo.obj = list;
        return rsVo;
    }
}
