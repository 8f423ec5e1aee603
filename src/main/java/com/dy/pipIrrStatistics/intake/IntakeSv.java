/*
 * Serves water-intake statistics as paged or grouped query results, read through six mapper
 * interfaces over hourly-report, valve-control, daily-amount and daily-loss tables. Nearly every
 * public method follows one path: it fills in defaults on the query object, flattens that object
 * with PojoUtils.generalize into a parameter map, and fetches a row count. It then hands the count
 * and the map to QueryResultVo.calculateAndSet and runs the list query with the same map. The two
 * grouping methods skip paging and instead turn numeric valve open and close codes into display
 * names. The service keeps no state between calls beyond the injected mappers and two signal
 * thresholds read from configuration, but the defaulting steps modify the caller's query object in
 * place.
 */
package com.dy.pipIrrStatistics.intake;

import com.dy.common.util.DateTime;
import com.dy.common.webUtil.QueryResultVo;
import com.dy.pipIrrGlobal.daoRm.RmIntakeAmountDayMapper;
import com.dy.pipIrrGlobal.daoRm.RmLossDayLastMapper;
import com.dy.pipIrrGlobal.daoRm.RmOnHourReportHistoryMapper;
import com.dy.pipIrrGlobal.daoRm.RmOnHourReportLastMapper;
import com.dy.pipIrrGlobal.daoRm.RmOpenCloseValveHistoryMapper;
import com.dy.pipIrrGlobal.daoRm.RmOpenCloseValveLastMapper;
import com.dy.pipIrrGlobal.voSt.VoBatteryVolt;
import com.dy.pipIrrGlobal.voSt.VoCountOfCloseType;
import com.dy.pipIrrGlobal.voSt.VoCountOfOpenType;
import com.dy.pipIrrGlobal.voSt.VoCumulativeFlow;
import com.dy.pipIrrGlobal.voSt.VoDayIntakeAmount;
import com.dy.pipIrrGlobal.voSt.VoDayLoss;
import com.dy.pipIrrGlobal.voSt.VoIntake;
import com.dy.pipIrrGlobal.voSt.VoIntakeAccumulateAmount;
import com.dy.pipIrrGlobal.voSt.VoIntakeOpenCount;
import com.dy.pipIrrGlobal.voSt.VoIntakeUnOpenValve;
import com.dy.pipIrrGlobal.voSt.VoIntakeUnReported;
import com.dy.pipIrrGlobal.voSt.VoMonthAmount;
import com.dy.pipIrrGlobal.voSt.VoSignalIntensity;
import com.dy.pipIrrStatistics.intake.qo.BatteryVoltQO;
import com.dy.pipIrrStatistics.intake.qo.CommonQO;
import com.dy.pipIrrStatistics.intake.qo.CumulativeFlowQO;
import com.dy.pipIrrStatistics.intake.qo.IntakeAmountQO;
import com.dy.pipIrrStatistics.intake.qo.IntakeAmountValueQO;
import com.dy.pipIrrStatistics.intake.qo.IntakeCountValueQO;
import com.dy.pipIrrStatistics.intake.qo.SignalIntensityQO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.dubbo.common.utils.PojoUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Spring-managed service whose fields are written only by injection, so the only state a call
 * changes is the query object passed in.
 */
@Service
public class IntakeSv {
    private final static Logger log = LoggerFactory.getLogger(IntakeSv.class);

    /**
     * Hourly report history; backs the never-online query and the cumulative-flow-above-value
     * query.
     */
    @Autowired
    private RmOnHourReportHistoryMapper rmOnHourReportHistoryMapper;

    /**
     * Valve open/close history; backs the never-opened, open-count threshold, usage-duration and
     * unmatched open/close queries.
     */
    @Autowired
    private RmOpenCloseValveHistoryMapper rmOpenCloseValveHistoryMapper;

    /**
     * Latest hourly report per intake; backs the unreported, large and small flow, low-voltage and
     * signal-strength queries.
     */
    @Autowired
    private RmOnHourReportLastMapper rmOnHourReportLastMapper;

    /**
     * Latest valve control record; backs both group-by-type methods.
     */
    @Autowired
    private RmOpenCloseValveLastMapper rmOpenCloseValveLastMapper;

    /**
     * Daily intake amounts; backs the usage volume, expense, usage count and daily and monthly
     * amount queries.
     */
    @Autowired
    private RmIntakeAmountDayMapper rmIntakeAmountDayMapper;

    /**
     * Daily loss records; backs the daily and monthly loss queries.
     */
    @Autowired
    private RmLossDayLastMapper rmLossDayLastMapper;

    /**
     * Signal threshold resolved from configuration at startup; the placeholder has no default, so
     * Spring fails to create the bean if the property is absent.
     */
    @Value("${rtu.signalIntensity.weak}")
    private Integer weak;

    /**
     * Second signal threshold; it is copied together with weak into every signal-strength query.
     */
    @Value("${rtu.signalIntensity.ordinary}")
    private Integer ordinary;

    /**
     * 从未上线取水口
     */
    public QueryResultVo<List<VoIntake>> getNotOnlineIntakes(CommonQO qo, Long idStart, Long idEnd) {
        // generalize turns the query object's properties into a map, so paging fields and filters
        // reach the mapper as named parameters; the id bounds come from the caller rather than
        // from qo, so they are added by hand.
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        params.put("idStart", idStart);
        params.put("idEnd", idEnd);
        // A null count from the mapper is treated as zero, so calculateAndSet always receives a
        // number.
        Long itemTotal = Optional.ofNullable(rmOnHourReportHistoryMapper.getNotOnlineIntakesCount(params)).orElse(0L);
        QueryResultVo<List<VoIntake>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        // calculateAndSet gets the count and this same map before the list query runs, so the list
        // query sees any values it leaves in params.
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = rmOnHourReportHistoryMapper.getNotOnlineIntakes(params);
        return rsVo;
    }

    /**
     * 设备未上报取水口
     */
    public QueryResultVo<List<VoIntakeUnReported>> getUnReportedIntakes(CommonQO qo) {
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        // The count is passed on exactly as the mapper returns it.
        Long itemTotal = rmOnHourReportLastMapper.getUnReportedIntakesCount(params);
        QueryResultVo<List<VoIntakeUnReported>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = rmOnHourReportLastMapper.getUnReportedIntakes(params);
        return rsVo;
    }

    /**
     * 大流量取水口
     */
    public QueryResultVo<List<VoCumulativeFlow>> getLargeFlowIntakes(CumulativeFlowQO qo) {
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        // Null count becomes zero; the flow filter values come from CumulativeFlowQO as the caller
        // set them.
        Long itemTotal = Optional.ofNullable(rmOnHourReportLastMapper.getLargeFlowIntakesCount(params)).orElse(0L);
        QueryResultVo<List<VoCumulativeFlow>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = rmOnHourReportLastMapper.getLargeFlowIntakes(params);
        return rsVo;
    }

    /**
     * 小流量取水口
     */
    public QueryResultVo<List<VoCumulativeFlow>> getSmallFlowIntakes(CumulativeFlowQO qo) {
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        Long itemTotal = Optional.ofNullable(rmOnHourReportLastMapper.getSmallFlowIntakesCount(params)).orElse(0L);
        QueryResultVo<List<VoCumulativeFlow>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = rmOnHourReportLastMapper.getSmallFlowIntakes(params);
        return rsVo;
    }

    /**
     * 电压低取水口
     */
    public QueryResultVo<List<VoBatteryVolt>> getUnderVoltIntakes(BatteryVoltQO qo) {
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        // Null count becomes zero; the voltage filter comes from BatteryVoltQO unchanged.
        Long itemTotal = Optional.ofNullable(rmOnHourReportLastMapper.getUnderVoltIntakesCount(params)).orElse(0L);
        QueryResultVo<List<VoBatteryVolt>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = rmOnHourReportLastMapper.getUnderVoltIntakes(params);
        return rsVo;
    }

    /**
     * 指定信号强度的取水口
     */
    public QueryResultVo<List<VoSignalIntensity>> getSpecifiedSignalIntakes(SignalIntensityQO qo) {
        // The thresholds must be written into qo before generalize, because only properties
        // present on qo at that moment reach the parameter map. Any values the caller put in these
        // two properties are overwritten by the configured ones.
        qo.setWeak(weak);
        qo.setOrdinary(ordinary);
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        Long itemTotal = Optional.ofNullable(rmOnHourReportLastMapper.getSpecifiedSignalIntakesCount(params)).orElse(0L);
        QueryResultVo<List<VoSignalIntensity>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = rmOnHourReportLastMapper.getSpecifiedSignalIntakes(params);
        return rsVo;
    }

    /**
     * 从未开阀门的取水口
     */
    public QueryResultVo<List<VoIntakeUnOpenValve>> getNeverOpenValveIntakes(CommonQO qo, Long idStart, Long idEnd) {
        // Same id-bound handling as getNotOnlineIntakes, but counted against the valve history
        // table.
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        params.put("idStart", idStart);
        params.put("idEnd", idEnd);
        Long itemTotal = Optional.ofNullable(rmOpenCloseValveHistoryMapper.getNeverOpenValveIntakesCount(params)).orElse(0L);
        QueryResultVo<List<VoIntakeUnOpenValve>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = rmOpenCloseValveHistoryMapper.getNeverOpenValveIntakes(params);
        return rsVo;
    }

    /**
     * 开阀门次数大于某值的取水口
     */
    public QueryResultVo<List<VoIntakeOpenCount>> getOpenValveGtIntakes(IntakeCountValueQO qo) {
        // Threshold and any time range come straight from IntakeCountValueQO; no defaults are
        // applied here, unlike getUseWaterTimesGtValueIntakes, which uses the same query type.
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        Long itemTotal = Optional.ofNullable(rmOpenCloseValveHistoryMapper.getOpenValveGtIntakesCount(params)).orElse(0L);
        QueryResultVo<List<VoIntakeOpenCount>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = rmOpenCloseValveHistoryMapper.getOpenValveGtIntakes(params);
        return rsVo;
    }

    /**
     * 开阀门次数小于某值的取水口
     */
    public QueryResultVo<List<VoIntakeOpenCount>> getOpenValveLtIntakes(IntakeCountValueQO qo) {
        // Mirror of getOpenValveGtIntakes with the mapper's less-than query; the inputs are
        // equally undefaulted.
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        Long itemTotal = Optional.ofNullable(rmOpenCloseValveHistoryMapper.getOpenValveLtIntakesCount(params)).orElse(0L);
        QueryResultVo<List<VoIntakeOpenCount>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = rmOpenCloseValveHistoryMapper.getOpenValveLtIntakes(params);
        return rsVo;
    }

    /**
     * 按照开阀类型分组查询
     */
    public List<VoCountOfOpenType> getCountByOpenType(Long idStart, Long idEnd, Integer openType) {

        // Map built by hand with no paging keys, so the whole grouped result is returned in one
        // list.
        Map<String, Object> params = new HashMap<>();
        params.put("idStart", idStart);
        params.put("idEnd", idEnd);
        params.put("openType", openType);

        //最后一次控制表：1 刷卡开阀 3 中心站开阀 8 用户远程开阀 11 巡检卡开阀
        List<VoCountOfOpenType> list = rmOpenCloseValveLastMapper.getCountByOpenType(params);
        // A null list is returned as null. Otherwise each row's code is replaced by a label in
        // place: 1, 3, 8 and 11 have names, and a null code or any other value shares the unknown
        // label. For example openType 3 gets the central-station label, while 5 gets the unknown
        // one.
        if (list != null) {
            for (VoCountOfOpenType vo : list) {
                // Switching on an Integer unboxes it, so without this check a null code would
                // throw NullPointerException.
                if (vo.openType != null) {
                    switch (vo.openType) {
                        case 1:
                            vo.openTypeName = "刷卡开阀";
                            break;
                        case 3:
                            vo.openTypeName = "中心站开阀";
                            break;
                        case 8:
                            vo.openTypeName = "用户远程开阀";
                            break;
                        case 11:
                            vo.openTypeName = "巡检卡开阀";
                            break;
                        default:
                            vo.openTypeName = "未知类型开阀";
                            break;
                    }
                } else {
                    vo.openTypeName = "未知类型开阀";
                }
            }
        }
        return list;
    }

    /**
     * 按照关阀类型分组查询
     */
    public List<VoCountOfCloseType> getCountByCloseType(Long idStart, Long idEnd, Integer closeType) {

        // Same hand-built, unpaged map as getCountByOpenType, keyed by closeType instead.
        Map<String, Object> params = new HashMap<>();
        params.put("idStart", idStart);
        params.put("idEnd", idEnd);
        params.put("closeType", closeType);

        //最后一次控制表：关阀类型转为名称
        List<VoCountOfCloseType> list = rmOpenCloseValveLastMapper.getCountByCloseType(params);
        // Ten close codes are named: 2, 4, 5, 6, 7, 9, 10, 12, 13 and 14. A null code or any other
        // value, for example 3, gets the unknown close label. Rows are changed in place and the
        // null list case is returned unchanged.
        if (list != null) {
            for (VoCountOfCloseType vo : list) {
                if (vo.closeType != null) {
                    switch (vo.closeType) {
                        case 2:
                            vo.closeTypeName = "刷卡关阀";
                            break;
                        case 4:
                            vo.closeTypeName = "中心站关阀";
                            break;
                        case 5:
                            vo.closeTypeName = "欠费关阀";
                            break;
                        case 6:
                            vo.closeTypeName = "流量计故障关阀";
                            break;
                        case 7:
                            vo.closeTypeName = "紧急关阀";
                            break;
                        case 9:
                            vo.closeTypeName = "用户远程关阀";
                            break;
                        case 10:
                            vo.closeTypeName = "巡检卡关阀";
                            break;
                        case 12:
                            vo.closeTypeName = "黑名单命令关阀";
                            break;
                        case 13:
                            vo.closeTypeName = "远程定时关阀";
                            break;
                        case 14:
                            vo.closeTypeName = "远程定量关阀";
                            break;
                        default:
                            vo.closeTypeName = "未知关阀类型";
                            break;
                    }
                } else {
                    vo.closeTypeName = "未知关阀类型";
                }
            }
        }
        return list;
    }


    /**
     * 1.累计供水量大于N个方的取水口
     */
    public QueryResultVo<List<VoIntakeAccumulateAmount>> getTotalFlowGtValueIntakes(IntakeAmountValueQO qo) {

        // A blank or whitespace-only input falls back to today from LocalDate.now(), whose text
        // form is yyyy-MM-dd. A non-blank value has the suffix appended without trimming, so "D"
        // becomes "D 00:00:00" and surrounding spaces stay in. The resulting range runs from the
        // first second of the start day to the last second of the stop day.
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        if (timeStart != null && !timeStart.trim().equals("")) {
            timeStart = timeStart + " 00:00:00";
        } else {
            timeStart = LocalDate.now() + " 00:00:00";
        }
        // Written back into qo so that generalize picks up the expanded text; the caller's object
        // keeps it too.
        qo.setTimeStart(timeStart);

        if (timeStop != null && !timeStop.trim().equals("")) {
            timeStop = timeStop + " 23:59:59";
        } else {
            timeStop = LocalDate.now() + " 23:59:59";
        }
        qo.setTimeStop(timeStop);

        // A missing threshold becomes 0.0, so the mapper always gets a numeric comparison value.
        if (qo.getValue() == null) {
            qo.setValue(0d);
        }

        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        Long itemTotal = rmOnHourReportHistoryMapper.getTotalFlowGtValueIntakesCount(params);
        QueryResultVo<List<VoIntakeAccumulateAmount>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = rmOnHourReportHistoryMapper.getTotalFlowGtValueIntakes(params);
        return rsVo;
    }

    /**
     * 2.用水量大于N个方的取水口(实际用水量)
     */
    public QueryResultVo<List<VoIntakeAccumulateAmount>> getUseWaterGtValueIntakes(IntakeAmountValueQO qo) {

        // Unlike getTotalFlowGtValueIntakes, no time of day is appended here. A blank date is
        // defaulted to the string from DateTime.yyyy_MM_dd(), a non-blank one reaches the mapper
        // exactly as given, and qo is written only when a default is used.
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        if (timeStart == null || timeStart.trim().equals("")) {
            timeStart = DateTime.yyyy_MM_dd();
            qo.setTimeStart(timeStart);
        }
        if (timeStop == null || timeStop.trim().equals("")) {
            timeStop = DateTime.yyyy_MM_dd();
            qo.setTimeStop(timeStop);
        }

        if (qo.getValue() == null) {
            qo.setValue(0d);
        }

        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        Long itemTotal = rmIntakeAmountDayMapper.getUseWaterGtValueIntakesCount(params);
        QueryResultVo<List<VoIntakeAccumulateAmount>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = rmIntakeAmountDayMapper.getUseWaterGtValueIntakes(params);
        return rsVo;
    }

    /**
     * 3.费用大于N的取水口
     */
    public QueryResultVo<List<VoIntakeAccumulateAmount>> getExpenseGtValueIntakes(IntakeAmountValueQO qo) {

        // Same date defaulting and 0.0 threshold default as getUseWaterGtValueIntakes; the expense
        // comparison itself is done by the mapper.
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        if (timeStart == null || timeStart.trim().equals("")) {
            timeStart = DateTime.yyyy_MM_dd();
            qo.setTimeStart(timeStart);
        }
        if (timeStop == null || timeStop.trim().equals("")) {
            timeStop = DateTime.yyyy_MM_dd();
            qo.setTimeStop(timeStop);
        }
        if (qo.getValue() == null) {
            qo.setValue(0d);
        }

        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

        Long itemTotal = rmIntakeAmountDayMapper.getExpenseGtValueIntakesCount(params);
        QueryResultVo<List<VoIntakeAccumulateAmount>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = rmIntakeAmountDayMapper.getExpenseGtValueIntakes(params);
        return rsVo;
    }

    /**
     * 4.用水次数大于N次的取水口
     */
    public QueryResultVo<List<VoIntakeAccumulateAmount>> getUseWaterTimesGtValueIntakes(IntakeCountValueQO qo) {

        // Same date defaulting as the usage-volume query, but against IntakeCountValueQO.
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        if (timeStart == null || timeStart.trim().equals("")) {
            timeStart = DateTime.yyyy_MM_dd();
            qo.setTimeStart(timeStart);
        }
        if (timeStop == null || timeStop.trim().equals("")) {
            timeStop = DateTime.yyyy_MM_dd();
            qo.setTimeStop(timeStop);
        }
        // The threshold is an integer here, so the default is 0 rather than 0d.
        if (qo.getValue() == null) {
            qo.setValue(0);
        }

        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        Long itemTotal = rmIntakeAmountDayMapper.getUseWaterTimesGtValueIntakesCount(params);
        QueryResultVo<List<VoIntakeAccumulateAmount>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = rmIntakeAmountDayMapper.getUseWaterTimesGtValueIntakes(params);
        return rsVo;
    }

    /**
     * 5.用水时长大于N的取水口
     */
    public QueryResultVo<List<VoIntakeOpenCount>> getUseWaterDurationGtValueIntakes(IntakeCountValueQO qo) {

        // Same whole-day expansion as getTotalFlowGtValueIntakes. No default is set for the
        // threshold, so a null value reaches the mapper unchanged.
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        if (timeStart != null && !timeStart.trim().equals("")) {
            timeStart = timeStart + " 00:00:00";
        } else {
            timeStart = LocalDate.now() + " 00:00:00";
        }
        qo.setTimeStart(timeStart);

        if (timeStop != null && !timeStop.trim().equals("")) {
            timeStop = timeStop + " 23:59:59";
        } else {
            timeStop = LocalDate.now() + " 23:59:59";
        }
        qo.setTimeStop(timeStop);

        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

        Long itemTotal = rmOpenCloseValveHistoryMapper.getUseWaterDurationGtValueIntakesCount(params);
        QueryResultVo<List<VoIntakeOpenCount>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = rmOpenCloseValveHistoryMapper.getUseWaterDurationGtValueIntakes(params);
        return rsVo;
    }

    /**
     * 6.有开阀，无关阀状态的取水口
     */
    public QueryResultVo<List<VoIntake>> getHaveOpenNoCloseIntakes(IntakeCountValueQO qo) {

        // qo is passed through without defaults; any time or value fields are used exactly as the
        // caller set them.
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        Long itemTotal = rmOpenCloseValveHistoryMapper.getHaveOpenNoCloseIntakesCount(params);
        QueryResultVo<List<VoIntake>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = rmOpenCloseValveHistoryMapper.getHaveOpenNoCloseIntakes(params);
        return rsVo;
    }

    /**
     * 7.无开阀，有关阀状态的取水口
     */
    public QueryResultVo<List<VoIntake>> getNoOpenHaveCloseIntakes(IntakeCountValueQO qo) {

        // Counterpart of getHaveOpenNoCloseIntakes with the same undefaulted inputs.
        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        Long itemTotal = rmOpenCloseValveHistoryMapper.getNoOpenHaveCloseIntakesCount(params);
        QueryResultVo<List<VoIntake>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = rmOpenCloseValveHistoryMapper.getNoOpenHaveCloseIntakes(params);
        return rsVo;
    }

    /**
     * 日用水量
     */
    public QueryResultVo<List<VoDayIntakeAmount>> getDayIntakeAmount(IntakeAmountQO qo) throws ParseException {

        // A new SimpleDateFormat per call keeps this non-thread-safe class local to the call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String yearMonth = qo.getYearMonth();
        // Appending "-01" makes the year-month a full date, and parsing then reformatting yields
        // zero-padded yyyy-MM-dd, so the fixed substrings below always land on year and month. For
        // example a month written as "3" comes back as "03". SimpleDateFormat is lenient by
        // default, so a month of 13 rolls into January of the following year. A null or malformed
        // yearMonth throws ParseException to the caller.
        yearMonth = yearMonth + "-01";
        yearMonth = dateFormat.format(dateFormat.parse(yearMonth));
        // Characters 0 to 4 are the year and 5 to 7 the month; both are set on qo before
        // generalize so they reach the mapper.
        Integer year = Integer.parseInt(yearMonth.substring(0, 4));
        Integer month = Integer.parseInt(yearMonth.substring(5, 7));
        qo.setYear(year);
        qo.setMonth(month);

        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        // A null count becomes zero; the mapper filters by the year and month just set.
        Long itemTotal = Optional.ofNullable(rmIntakeAmountDayMapper.getDayIntakeAmountCount(params)).orElse(0L);
        QueryResultVo<List<VoDayIntakeAmount>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = rmIntakeAmountDayMapper.getDayIntakeAmount(params);
        return rsVo;
    }


    /**
     * 月用水量
     */
    public QueryResultVo<List<VoMonthAmount>> getMonthIntakeAmount(IntakeAmountQO qo) {

        //如若年份为空，那么设置为当年
        Calendar calendar = Calendar.getInstance();
        // The current year from Calendar is used only when qo has no year; other filters pass
        // through untouched.
        Integer year = Optional.ofNullable(qo.getYear()).orElse(calendar.get(Calendar.YEAR));
        qo.setYear(year);

        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

        // Null count becomes zero before paging is calculated.
        Long itemTotal = Optional.ofNullable(rmIntakeAmountDayMapper.getMonthIntakeAmountCount(params)).orElse(0L);
        QueryResultVo<List<VoMonthAmount>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = rmIntakeAmountDayMapper.getMonthIntakeAmount(params);
        return rsVo;
    }

    /**
     * 日损失水量
     */
    public QueryResultVo<List<VoDayLoss>> getDayLossAmount(IntakeAmountQO qo) throws ParseException {

        // Same year-month normalization and ParseException behaviour as getDayIntakeAmount, then
        // applied to the daily loss table.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String yearMonth = qo.getYearMonth();
        yearMonth = yearMonth + "-01";
        yearMonth = dateFormat.format(dateFormat.parse(yearMonth));
        Integer year = Integer.parseInt(yearMonth.substring(0, 4));
        Integer month = Integer.parseInt(yearMonth.substring(5, 7));
        qo.setYear(year);
        qo.setMonth(month);

        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);
        Long itemTotal = Optional.ofNullable(rmLossDayLastMapper.getDayLossAmountCount(params)).orElse(0L);
        QueryResultVo<List<VoDayLoss>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = rmLossDayLastMapper.getDayLossAmount(params);
        return rsVo;
    }


    /**
     * 月损失水量
     */
    public QueryResultVo<List<VoMonthAmount>> getMonthLossAmount(IntakeAmountQO qo) {

        //如若年份为空，那么设置为当年
        Calendar calendar = Calendar.getInstance();
        // Same current-year fallback as getMonthIntakeAmount, applied to the loss table.
        Integer year = Optional.ofNullable(qo.getYear()).orElse(calendar.get(Calendar.YEAR));
        qo.setYear(year);

        Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

        // A null count becomes zero, so calculateAndSet always receives a number.
        Long itemTotal = Optional.ofNullable(rmLossDayLastMapper.getMonthLossAmountCount(params)).orElse(0L);
        QueryResultVo<List<VoMonthAmount>> rsVo = new QueryResultVo<>();
        rsVo.pageSize = qo.pageSize;
        rsVo.pageCurr = qo.pageCurr;
        rsVo.calculateAndSet(itemTotal, params);
        rsVo.obj = rmLossDayLastMapper.getMonthLossAmount(params);
        return rsVo;
    }
}
