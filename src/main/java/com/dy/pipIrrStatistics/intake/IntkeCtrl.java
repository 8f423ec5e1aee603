/*
 * Exposes read-only intake statistics as HTTP GET endpoints under the "statistics" path, each
 * turning a query object into a call on IntakeSv and wrapping the result in a BaseResponse.
 * Endpoints that take a date range convert yyyy-MM-dd strings into record id bounds with
 * IDLongGenerator. Some pass those ids to the service as optional arguments; others require both
 * dates, cap the span at 366 days and store the ids on the query object. The day and month
 * water-use and loss endpoints check the year or year-month instead. Service exceptions are logged
 * and returned as exception responses rather than propagated, except where the date helpers throw
 * before the try block.
 */
package com.dy.pipIrrStatistics.intake;

import com.dy.common.aop.SsoAop;
import com.dy.common.util.DateTime;
import com.dy.common.util.IDLongGenerator;
import com.dy.common.webUtil.BaseResponse;
import com.dy.common.webUtil.BaseResponseUtils;
import com.dy.common.webUtil.QueryResultVo;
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
import com.dy.pipIrrStatistics.intake.qo.CloseTypeQo;
import com.dy.pipIrrStatistics.intake.qo.CommonQO;
import com.dy.pipIrrStatistics.intake.qo.CumulativeFlowQO;
import com.dy.pipIrrStatistics.intake.qo.IntakeAmountQO;
import com.dy.pipIrrStatistics.intake.qo.IntakeAmountValueQO;
import com.dy.pipIrrStatistics.intake.qo.IntakeCountValueQO;
import com.dy.pipIrrStatistics.intake.qo.OpenTypeQO;
import com.dy.pipIrrStatistics.intake.qo.SignalIntensityQO;
import com.dy.pipIrrStatistics.result.StatisticlResultCode;

import jakarta.validation.Valid;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Holds no per-request state: the only instance field is the injected service, so concurrent
 * requests share nothing but that reference and the static logger.
 */
@RestController
@RequestMapping(path = "statistics")
public class IntkeCtrl {

    /**
     * Shared by every endpoint to log the stack trace of a caught service exception before its
     * message is returned to the caller.
     */
    private final static Logger log = LoggerFactory.getLogger(IntkeCtrl.class);
    /**
     * Set once by the constructor at the end of the class; every endpoint delegates its query to
     * this service and adds nothing to the returned data itself.
     */
    private final IntakeSv intakeSv;

    /**
     * 获取不在线取水口列表
     * */
    @GetMapping(path = "/getNotOnlineIntakes")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoIntake>>> getNotOnlineIntakes(@Valid CommonQO qo,
                                                                            BindingResult bindingResult){
        // Bean validation of the @Valid query object runs before the method body; on failure only
        // the default message of the first field error is returned and the service is not called.
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils.buildErrorMsg(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        // Both dates are optional here: a null or whitespace-only value leaves its id bound null,
        // and that null is passed to the service unchanged.
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        Long startId = null;
        Long endId = null;

        if (timeStart != null && !timeStart.trim().equals("")) {
            // The helper splits a yyyy-MM-dd string into an int array read as year, month and day
            // at indexes 0, 1 and 2, so the input must follow that pattern.
            int[] ymdStart = DateTime.yyyy_MM_dd_2_ymdGroup(timeStart);
            // Uses the first id of the start day as the lower bound, so records from that whole
            // day fall inside the range.
            startId = IDLongGenerator.generateOneDayStartId(ymdStart[0],ymdStart[1],ymdStart[2]);
        }
        if (timeStop != null && !timeStop.trim().equals("")) {
            int[] ymdEnd = DateTime.yyyy_MM_dd_2_ymdGroup(timeStop);
            // Uses the last id of the stop day, not its first, so the stop day itself is included
            // in the range.
            endId = IDLongGenerator.generateOneDayEndId(ymdEnd[0],ymdEnd[1],ymdEnd[2]);
        }
        // The order check runs only when both bounds exist; with one bound missing, the range is
        // open on that side and no ordering error can occur.
        if(startId != null && endId != null && endId < startId){
            return BaseResponseUtils.buildErrorMsg("结束时间不能早于开始时间");
        }
        try {
            // Any exception from the service is caught below, so the client gets an exception
            // response carrying e.getMessage() instead of an error status from the framework.
            return BaseResponseUtils.buildSuccess(intakeSv.getNotOnlineIntakes(qo,startId,endId));
        } catch (Exception e){
            log.error("获取记录异常",e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 获取不在上报取水口列表
     * */
    @GetMapping(path = "/getUnReportedIntakes")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoIntakeUnReported>>> getUnReportedIntakes(@Valid CommonQO qo,
                                                                                      BindingResult bindingResult){
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils.buildErrorMsg(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        // Unlike the neighbouring endpoints, this one passes the date on as a string, not as an id
        // bound, and leaves timeStop untouched.
        String timeStart = qo.getTimeStart();
        // Only a non-blank start is changed: "2024-03-01" becomes "2024-03-01 00:00:00", written
        // back into qo so the service receives a value with a time part.
        if(timeStart != null && !timeStart.trim().equals("")){
            qo.setTimeStart(timeStart+" 00:00:00");
        }
        try {
            // The service reads every filter, including the rewritten start time, from qo itself.
            QueryResultVo<List<VoIntakeUnReported>> res = intakeSv.getUnReportedIntakes(qo);
            return BaseResponseUtils.buildSuccess(res);
        } catch (Exception e){
            log.error("获取记录异常",e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 获取从未开启取水口列表
     * */
    @GetMapping(path = "/getNeverOpenValveIntakes")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoIntakeUnOpenValve>>> getNeverOpenValveIntakes(@Valid CommonQO qo,
                                                                                BindingResult bindingResult){
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils.buildErrorMsg(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        // Same optional-bound conversion as getNotOnlineIntakes: blank dates give null bounds, and
        // the start and stop days map to that day's first and last id.
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        Long startId = null;
        Long endId = null;
        if (timeStart != null && !timeStart.trim().equals("")) {
            int[] ymdStart = DateTime.yyyy_MM_dd_2_ymdGroup(timeStart);
            startId = IDLongGenerator.generateOneDayStartId(ymdStart[0],ymdStart[1],ymdStart[2]);
        }
        if (timeStop != null && !timeStop.trim().equals("")) {
            int[] ymdEnd = DateTime.yyyy_MM_dd_2_ymdGroup(timeStop);
            endId = IDLongGenerator.generateOneDayEndId(ymdEnd[0],ymdEnd[1],ymdEnd[2]);
        }
        // Rejects a reversed range only when both dates were given.
        if(startId != null && endId != null && endId < startId){
            return BaseResponseUtils.buildErrorMsg("结束时间不能早于开始时间");
        }
        try {
            // The id bounds travel as separate arguments, not on qo, so the service must take them
            // from these parameters.
            QueryResultVo<List<VoIntakeUnOpenValve>> res = intakeSv.getNeverOpenValveIntakes(qo,startId,endId);
            return BaseResponseUtils.buildSuccess(res);
        } catch (Exception e){
            log.error("获取记录异常",e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 获取流量大于指定值的取水口列表
     * */
    @GetMapping(path = "/getLargeFlowIntakes")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoCumulativeFlow>>> getLargeFlowIntakes(@Valid CumulativeFlowQO qo,
                                                                                                    BindingResult bindingResult){
        // Only annotation-driven validation guards this request; thresholds and any other filters
        // reach the service as bound from the request.
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils.buildErrorMsg(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        try {
            // No date handling happens here, so any time filter in CumulativeFlowQO is interpreted
            // by the service.
            return BaseResponseUtils.buildSuccess(intakeSv.getLargeFlowIntakes(qo));
        } catch (Exception e){
            log.error("获取记录异常",e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 获取流量小于指定值的取水口列表
     * */
    @GetMapping(path = "/getSmallFlowIntakes")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoCumulativeFlow>>> getSmallFlowIntakes(@Valid CumulativeFlowQO qo,
                                                                                                   BindingResult bindingResult){
        // Same flow as getLargeFlowIntakes; only the service method differs, selecting intakes
        // below rather than above the threshold.
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils.buildErrorMsg(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        try {
            return BaseResponseUtils.buildSuccess(intakeSv.getSmallFlowIntakes(qo));
        } catch (Exception e){
            log.error("获取记录异常",e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 获取电压低于指定电压的取水口列表
     * */
    @GetMapping(path = "/getUnderVoltIntakes")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoBatteryVolt>>> getUnderVoltIntakes(@Valid BatteryVoltQO qo,
                                                                                      BindingResult bindingResult){
        // Field errors from BatteryVoltQO stop the request before the service sees it; the voltage
        // limit is compared in the service.
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils.buildErrorMsg(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        try {
            return BaseResponseUtils.buildSuccess(intakeSv.getUnderVoltIntakes(qo));
        } catch (Exception e){
            log.error("获取记录异常",e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 获取信号强度满足指定条件的取水口列表
     * */
    @GetMapping(path = "/getSpecifiedSignalIntakes")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoSignalIntensity>>> getSpecifiedSignalIntakes(@Valid SignalIntensityQO qo,
                                                                                                            BindingResult bindingResult){
        // Only bean validation runs here; whatever the signal condition is, the service evaluates
        // it.
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils.buildErrorMsg(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        try {
            return BaseResponseUtils.buildSuccess(intakeSv.getSpecifiedSignalIntakes(qo));
        } catch (Exception e){
            log.error("获取记录异常",e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 按开启方式统计记录数
     * */
    @GetMapping(path = "/getCountByOpenType")
    @SsoAop
    public BaseResponse<QueryResultVo<VoCountOfOpenType>> getCountByOpenType(@Valid OpenTypeQO qo,
                                                                             BindingResult bindingResult) throws Exception {
        // Checks run in a fixed order: field errors, a missing start date, a missing stop date, a
        // reversed range, then the span limit; the first failure is the only message returned.
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils.buildErrorMsg(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        if (timeStart != null && !timeStart.trim().equals("")){
            if (timeStop != null && !timeStop.trim().equals("")) {
                // Argument order is stop first, then start; the code treats a negative result as
                // the stop date preceding the start date.
                long dur = DateTime.daysBetweenyyyy_MM_dd(timeStop,timeStart);
                if(dur < 0){
                    return BaseResponseUtils.buildErrorMsg("结束时间不能早于开始时间");
                }
                // A result of exactly 366 still passes, so a range covering a full leap year is
                // accepted; 367 or more is rejected.
                if(dur > 366){
                    return BaseResponseUtils.buildErrorMsg("时间跨度不能超过一年");
                }
                // These conversions sit outside the try block, so a date string the helper cannot
                // parse raises an exception out of the method, which is why the method declares
                // throws Exception.
                int[] ymdStart = DateTime.yyyy_MM_dd_2_ymdGroup(timeStart);
                int[] ymdEnd = DateTime.yyyy_MM_dd_2_ymdGroup(timeStop);
                // Primitive longs are safe here because both dates are known to be non-blank on
                // this path.
                long startId = IDLongGenerator.generateOneDayStartId(ymdStart[0],ymdStart[1],ymdStart[2]);
                long endId = IDLongGenerator.generateOneDayEndId(ymdEnd[0],ymdEnd[1],ymdEnd[2]);
                try {
                    // The open type is passed as a separate argument alongside the day-aligned id
                    // bounds, and the result is a single count object rather than a list.
                    return BaseResponseUtils.buildSuccess(intakeSv.getCountByOpenType(startId,endId,qo.getOpenType()));
                } catch (Exception e){
                    log.error("获取记录异常",e);
                    return BaseResponseUtils.buildException(e.getMessage());
                }
            }else{
                // Reached when a start date is given but the stop date is null or blank.
                return BaseResponseUtils.buildErrorMsg("请设置查询结束时间");
            }
        }else{
            // Reached when the start date is null or blank, whether or not a stop date was sent.
            return BaseResponseUtils.buildErrorMsg("请设置查询开始时间");
        }
    }

    /**
     * 按关闭方式统计记录数
     * */
    @GetMapping(path = "/getCountByCloseType")
    @SsoAop
    public BaseResponse<QueryResultVo<VoCountOfCloseType>> getCountByCloseType(@Valid CloseTypeQo qo,
                                                                               BindingResult bindingResult) throws Exception {
        // Mirrors getCountByOpenType step for step; only the query type, the closeType argument
        // and the service method differ.
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils.buildErrorMsg(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        if (timeStart != null && !timeStart.trim().equals("")){
            if (timeStop != null && !timeStop.trim().equals("")) {
                // Same stop-then-start argument order as above, so a negative span means the range
                // is reversed.
                long dur = DateTime.daysBetweenyyyy_MM_dd(timeStop,timeStart);
                if(dur < 0){
                    return BaseResponseUtils.buildErrorMsg("结束时间不能早于开始时间");
                }
                // Same 366-day ceiling as the other endpoints that require a range.
                if(dur > 366){
                    return BaseResponseUtils.buildErrorMsg("时间跨度不能超过一年");
                }
                int[] ymdStart = DateTime.yyyy_MM_dd_2_ymdGroup(timeStart);
                int[] ymdEnd = DateTime.yyyy_MM_dd_2_ymdGroup(timeStop);
                // The range runs from the first id of the start day to the last id of the stop
                // day, covering both days fully.
                long startId = IDLongGenerator.generateOneDayStartId(ymdStart[0],ymdStart[1],ymdStart[2]);
                long endId = IDLongGenerator.generateOneDayEndId(ymdEnd[0],ymdEnd[1],ymdEnd[2]);
                try {
                    // Any service failure becomes an exception response; parse failures above are
                    // not caught here.
                    return BaseResponseUtils.buildSuccess(intakeSv.getCountByCloseType(startId,endId,qo.getCloseType()));
                } catch (Exception e){
                    log.error("获取记录异常",e);
                    return BaseResponseUtils.buildException(e.getMessage());
                }
            }else{
                return BaseResponseUtils.buildErrorMsg("请设置查询结束时间");
            }
        }else{
            return BaseResponseUtils.buildErrorMsg("请设置查询开始时间");
        }
    }

    /**
     * 获取开阀次数大于xx的取水口列表
     * */
    @GetMapping(path = "/getOpenValveGtIntakes")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoIntakeOpenCount>>> getOpenValveGtIntakes(@Valid IntakeCountValueQO qo,
                                                                                      BindingResult bindingResult) throws Exception {
        // Both dates are required for this count query, unlike the optional bounds used by the
        // list endpoints near the top.
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils.buildErrorMsg(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        if (timeStart != null && !timeStart.trim().equals("")){
            if (timeStop != null && !timeStop.trim().equals("")) {
                // The span check comes before any id is generated, so an invalid range never
                // reaches the id helpers or the service.
                long dur = DateTime.daysBetweenyyyy_MM_dd(timeStop,timeStart);
                if(dur < 0){
                    return BaseResponseUtils.buildErrorMsg("结束时间不能早于开始时间");
                }
                if(dur > 366){
                    return BaseResponseUtils.buildErrorMsg("时间跨度不能超过一年");
                }
                int[] ymdStart = DateTime.yyyy_MM_dd_2_ymdGroup(timeStart);
                int[] ymdEnd = DateTime.yyyy_MM_dd_2_ymdGroup(timeStop);
                // The bounds are written into the public idStart and idEnd fields of qo rather
                // than passed as arguments; the service reads them from there, so they must be set
                // before the call.
                qo.idStart = IDLongGenerator.generateOneDayStartId(ymdStart[0],ymdStart[1],ymdStart[2]);
                qo.idEnd = IDLongGenerator.generateOneDayEndId(ymdEnd[0],ymdEnd[1],ymdEnd[2]);
                try {
                    // The count threshold and the new id bounds all travel in the same qo
                    // instance.
                    QueryResultVo<List<VoIntakeOpenCount>> res = intakeSv.getOpenValveGtIntakes(qo);
                    return BaseResponseUtils.buildSuccess(res);
                } catch (Exception e){
                    log.error("获取记录异常",e);
                    return BaseResponseUtils.buildException(e.getMessage());
                }
            }else{
                return BaseResponseUtils.buildErrorMsg("请设置查询结束时间");
            }
        }else{
            return BaseResponseUtils.buildErrorMsg("请设置查询开始时间");
        }
    }

    /**
     * 获取开阀次数小于xx的取水口列表
     * */
    @GetMapping(path = "/getOpenValveLtIntakes")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoIntakeOpenCount>>> getOpenValveLtIntakes(@Valid IntakeCountValueQO qo,
                                                                              BindingResult bindingResult) throws Exception {
        // Same validation, span limit and id handling as getOpenValveGtIntakes; only the service
        // method differs.
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils.buildErrorMsg(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        if (timeStart != null && !timeStart.trim().equals("")){
            if (timeStop != null && !timeStop.trim().equals("")) {
                // With start 2024-01-01 and stop 2024-01-31, a positive result within the limit
                // lets the request proceed to id conversion.
                long dur = DateTime.daysBetweenyyyy_MM_dd(timeStop,timeStart);
                if(dur < 0){
                    return BaseResponseUtils.buildErrorMsg("结束时间不能早于开始时间");
                }
                if(dur > 366){
                    return BaseResponseUtils.buildErrorMsg("时间跨度不能超过一年");
                }
                int[] ymdStart = DateTime.yyyy_MM_dd_2_ymdGroup(timeStart);
                int[] ymdEnd = DateTime.yyyy_MM_dd_2_ymdGroup(timeStop);
                // Overwrites any idStart or idEnd bound from the request with values derived from
                // the dates.
                qo.idStart = IDLongGenerator.generateOneDayStartId(ymdStart[0],ymdStart[1],ymdStart[2]);
                qo.idEnd = IDLongGenerator.generateOneDayEndId(ymdEnd[0],ymdEnd[1],ymdEnd[2]);
                try {
                    // The service receives qo already holding the day-aligned id range.
                    QueryResultVo<List<VoIntakeOpenCount>> res = intakeSv.getOpenValveLtIntakes(qo);
                    return BaseResponseUtils.buildSuccess(res);
                } catch (Exception e){
                    log.error("获取记录异常",e);
                    return BaseResponseUtils.buildException(e.getMessage());
                }
            }else{
                return BaseResponseUtils.buildErrorMsg("请设置查询结束时间");
            }
        }else{
            return BaseResponseUtils.buildErrorMsg("请设置查询开始时间");
        }
    }

    /**
     * 获取累计用水量大于xx的取水口列表
     * */
    @GetMapping(path = "/getTotalFlowGtValueIntakes")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoIntakeAccumulateAmount>>> getTotalFlowGtValueIntakes(IntakeAmountValueQO qo){
        // No validation or date conversion happens here: qo goes to the service exactly as bound
        // from the request, and a service exception is the only error path.
        try {
            QueryResultVo<List<VoIntakeAccumulateAmount>> res = intakeSv.getTotalFlowGtValueIntakes(qo);
            return BaseResponseUtils.buildSuccess(res);
        } catch (Exception e){
            log.error("获取记录异常",e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 获取用水量大于xx的取水口列表
     * */
    @GetMapping(path = "/getUseWaterGtValueIntakes")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoIntakeAccumulateAmount>>> getUseWaterGtValueIntakes(IntakeAmountValueQO qo){
        // Same pass-through as getTotalFlowGtValueIntakes; any time filter on IntakeAmountValueQO
        // is left for the service to interpret.
        try {
            QueryResultVo<List<VoIntakeAccumulateAmount>> res = intakeSv.getUseWaterGtValueIntakes(qo);
            return BaseResponseUtils.buildSuccess(res);
        } catch (Exception e){
            log.error("获取记录异常",e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 获取支出大于xx的取水口列表
     * */
    @GetMapping(path = "/getExpenseGtValueIntakes")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoIntakeAccumulateAmount>>> getExpenseGtValueIntakes(IntakeAmountValueQO qo){
        // Pass-through like the two endpoints above; the threshold comparison happens entirely in
        // the service.
        try {
            QueryResultVo<List<VoIntakeAccumulateAmount>> res = intakeSv.getExpenseGtValueIntakes(qo);
            return BaseResponseUtils.buildSuccess(res);
        } catch (Exception e){
            log.error("获取记录异常",e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 获取用水次数大于xx的取水口列表
     * */
    @GetMapping(path = "/getUseWaterTimesGtValueIntakes")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoIntakeAccumulateAmount>>> getUseWaterTimesGtValueIntakes(IntakeCountValueQO qo){
        // Takes IntakeCountValueQO but, unlike the open-count endpoints, sets no id bounds, so
        // idStart and idEnd keep whatever the request bound to them.
        try {
            QueryResultVo<List<VoIntakeAccumulateAmount>> res = intakeSv.getUseWaterTimesGtValueIntakes(qo);
            return BaseResponseUtils.buildSuccess(res);
        } catch (Exception e){
            log.error("获取记录异常",e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 获取开阀时长大于xx的取水口列表
     * */
    @GetMapping(path = "/getUseWaterDurationGtValueIntakes")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoIntakeOpenCount>>> getUseWaterDurationGtValueIntakes(IntakeCountValueQO qo){
        // Also skips date checks and id conversion; the duration threshold is left to the service.
        try {
            QueryResultVo<List<VoIntakeOpenCount>> res = intakeSv.getUseWaterDurationGtValueIntakes(qo);
            return BaseResponseUtils.buildSuccess(res);
        } catch (Exception e){
            log.error("获取记录异常",e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 获取有打开、无关闭的取水口列表
     * */
    @GetMapping(path = "/getHaveOpenNoCloseIntakes")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoIntake>>> getHaveOpenNoCloseIntakes(IntakeCountValueQO qo) throws Exception {
        // There is no @Valid or BindingResult here, so date presence and order are the only checks
        // before the service call.
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        if (timeStart != null && !timeStart.trim().equals("")){
            if (timeStop != null && !timeStop.trim().equals("")) {
                // Same span rule as the other required-range endpoints: negative means reversed,
                // and anything above 366 is rejected.
                long dur = DateTime.daysBetweenyyyy_MM_dd(timeStop,timeStart);
                if(dur < 0){
                    return BaseResponseUtils.buildErrorMsg("结束时间不能早于开始时间");
                }
                if(dur > 366){
                    return BaseResponseUtils.buildErrorMsg("时间跨度不能超过一年");
                }
                int[] ymdStart = DateTime.yyyy_MM_dd_2_ymdGroup(timeStart);
                int[] ymdEnd = DateTime.yyyy_MM_dd_2_ymdGroup(timeStop);
                // As in the open-count endpoints, the ids go into qo fields so the service can
                // take the whole filter from one object.
                qo.idStart = IDLongGenerator.generateOneDayStartId(ymdStart[0],ymdStart[1],ymdStart[2]);
                qo.idEnd = IDLongGenerator.generateOneDayEndId(ymdEnd[0],ymdEnd[1],ymdEnd[2]);
                try {
                    // Exceptions from the service are caught; parse errors from the date helpers
                    // above are not.
                    QueryResultVo<List<VoIntake>> res = intakeSv.getHaveOpenNoCloseIntakes(qo);
                    return BaseResponseUtils.buildSuccess(res);
                } catch (Exception e){
                    log.error("获取记录异常",e);
                    return BaseResponseUtils.buildException(e.getMessage());
                }
            }else{
                return BaseResponseUtils.buildErrorMsg("请设置查询结束时间");
            }
        }else{
            return BaseResponseUtils.buildErrorMsg("请设置查询开始时间");
        }
    }

    /**
     * 获取无打开、有关闭的取水口列表
     * */
    @GetMapping(path = "/getNoOpenHaveCloseIntakes")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoIntake>>> getNoOpenHaveCloseIntakes(IntakeCountValueQO qo) throws Exception {
        // Same flow as getHaveOpenNoCloseIntakes, without bean validation; only the service method
        // differs.
        String timeStart = qo.getTimeStart();
        String timeStop = qo.getTimeStop();
        if (timeStart != null && !timeStart.trim().equals("")){
            if (timeStop != null && !timeStop.trim().equals("")) {
                // A range whose start and stop are the same day passes the span checks whenever
                // the helper returns zero for it.
                long dur = DateTime.daysBetweenyyyy_MM_dd(timeStop,timeStart);
                if(dur < 0){
                    return BaseResponseUtils.buildErrorMsg("结束时间不能早于开始时间");
                }
                if(dur > 366){
                    return BaseResponseUtils.buildErrorMsg("时间跨度不能超过一年");
                }
                int[] ymdStart = DateTime.yyyy_MM_dd_2_ymdGroup(timeStart);
                int[] ymdEnd = DateTime.yyyy_MM_dd_2_ymdGroup(timeStop);
                // Overwrites any request-supplied id bounds with the first id of the start day and
                // the last id of the stop day.
                qo.idStart = IDLongGenerator.generateOneDayStartId(ymdStart[0],ymdStart[1],ymdStart[2]);
                qo.idEnd = IDLongGenerator.generateOneDayEndId(ymdEnd[0],ymdEnd[1],ymdEnd[2]);
                try {
                    // The service reads the derived id range from qo.
                    QueryResultVo<List<VoIntake>> res = intakeSv.getNoOpenHaveCloseIntakes(qo);
                    return BaseResponseUtils.buildSuccess(res);
                } catch (Exception e){
                    log.error("获取记录异常",e);
                    return BaseResponseUtils.buildException(e.getMessage());
                }
            }else{
                return BaseResponseUtils.buildErrorMsg("请设置查询结束时间");
            }
        }else{
            return BaseResponseUtils.buildErrorMsg("请设置查询开始时间");
        }
    }

    /**
     * 某个取水口在指定月份每日的用水量
     * */
    @GetMapping(path = "/getDayIntakeAmount")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoDayIntakeAmount>>> getDayIntakeAmount(@NotNull IntakeAmountQO qo){
        // A new SimpleDateFormat is made per request because the class keeps internal parsing
        // state and is not safe to share between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String yearMonth = qo.getYearMonth();
        // A null year-month is rejected with a fixed result code message; an empty string is not
        // caught here and falls through to the parse check.
        if (yearMonth == null) {
            return BaseResponseUtils.buildErrorMsg(StatisticlResultCode.YEAR_AND_MONTH_CANNOT_BE_NULL.getMessage());
        }else{
            // Completes a year-month into a full date so it can be parsed: "2024-03" becomes
            // "2024-03-01".
            yearMonth = yearMonth + "-01";
            try {
                // The parse only checks the format and its result is discarded; qo keeps the
                // original year-month without "-01", since only the local variable was changed.
                dateFormat.parse(yearMonth);
            }catch (Exception e){
                // Any parse failure maps to the single year-or-month error code regardless of
                // which part was wrong.
                return BaseResponseUtils.buildErrorMsg(StatisticlResultCode.YEAR_OR_MONTH_IS_ERROR.getMessage());
            }
        }
        try {
            // The service gets qo with its year-month as sent by the client.
            return BaseResponseUtils.buildSuccess(intakeSv.getDayIntakeAmount(qo));
        } catch (Exception e){
            log.error("获取记录异常",e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 某个取水口在具体年份每月的用水量历史数据，如：2024年1-12月
     * */
    @GetMapping(path = "/getMonthIntakeAmount")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoMonthAmount>>> getMonthIntakeAmount(IntakeAmountQO qo){
        // Only a null year is rejected; its range and format are not checked here.
        if (qo.getYear() == null) {
            return BaseResponseUtils.buildErrorMsg(StatisticlResultCode.YEAR_CANNOT_BE_NULL.getMessage());
        }
        try {
            // The whole qo, including the year, is passed on unchanged.
            return BaseResponseUtils.buildSuccess(intakeSv.getMonthIntakeAmount(qo));
        } catch (Exception e){
            log.error("获取记录异常",e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }
    /**
     * 某个取水口在指定月份每日的漏水量
     * */
    @GetMapping(path = "/getDayLossAmount")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoDayLoss>>> getDayLossAmount(IntakeAmountQO qo){
        // Local formatter per request, for the same thread-safety reason as in getDayIntakeAmount.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String yearMonth = qo.getYearMonth();
        if (yearMonth == null) {
            return BaseResponseUtils.buildErrorMsg(StatisticlResultCode.YEAR_AND_MONTH_CANNOT_BE_NULL.getMessage());
        }else{
            // "2024-03" becomes "2024-03-01" solely for the format check below; qo is not updated.
            yearMonth = yearMonth + "-01";
            try {
                // A string that cannot be parsed returns the year-or-month error before the
                // service is called.
                dateFormat.parse(yearMonth);
            }catch (Exception e){
                return BaseResponseUtils.buildErrorMsg(StatisticlResultCode.YEAR_OR_MONTH_IS_ERROR.getMessage());
            }
        }
        try {
            // Same validation as the daily water-use endpoint; only the service method differs.
            return BaseResponseUtils.buildSuccess(intakeSv.getDayLossAmount(qo));
        } catch (Exception e){
            log.error("获取记录异常",e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }
    /**
     * 某个取水口在具体年份每月的漏水量历史数据，如：2024年1-12月
     * */
    @GetMapping(path = "/getMonthLossAmount")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoMonthAmount>>> getMonthLossAmount(IntakeAmountQO qo){
        // Same null check as getMonthIntakeAmount; no other validation of the year happens here.
        if (qo.getYear() == null) {
            return BaseResponseUtils.buildErrorMsg(StatisticlResultCode.YEAR_CANNOT_BE_NULL.getMessage());
        }
        try {
            // Returns the service's monthly list for the year held in qo.
            return BaseResponseUtils.buildSuccess(intakeSv.getMonthLossAmount(qo));
        } catch (Exception e){
            log.error("获取记录异常",e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * Constructor injection supplies the service; as the class's only constructor, it is the one
     * the container uses to create the controller.
     */
    public IntkeCtrl(final IntakeSv intakeSv) {
        this.intakeSv = intakeSv;
    }
}
