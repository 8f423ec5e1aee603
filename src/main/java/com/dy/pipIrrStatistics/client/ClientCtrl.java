/*
 * Serves HTTP GET endpoints under the statistics path that report client rankings, time series and
 * record lists, each handing its query object to the injected ClientSv and wrapping the result in
 * a BaseResponse. Endpoints whose query object is marked @Valid first inspect the BindingResult
 * and answer with the first field error's message. The two time-series endpoints instead check
 * their year or year-month field by hand. Every service call sits in a try block that logs the
 * exception and returns its message as an exception response, so service exceptions do not reach
 * the caller. The controller keeps no state besides the service reference.
 */
package com.dy.pipIrrStatistics.client;

import com.dy.common.aop.SsoAop;
import com.dy.common.webUtil.BaseResponse;
import com.dy.common.webUtil.BaseResponseUtils;
import com.dy.common.webUtil.QueryResultVo;
import com.dy.pipIrrGlobal.voSt.VoCardUsage;
import com.dy.pipIrrGlobal.voSt.VoClient;
import com.dy.pipIrrGlobal.voSt.VoClientOpenCardCount;
import com.dy.pipIrrGlobal.voSt.VoClientRechargeTotal;
import com.dy.pipIrrGlobal.voSt.VoDayClient;
import com.dy.pipIrrGlobal.voSt.VoMonthClient;
import com.dy.pipIrrStatistics.card.IcCardqo.CommonQO;
import com.dy.pipIrrStatistics.card.qo.CardUsageQO;
import com.dy.pipIrrStatistics.client.qo.AmountSpentQO;
import com.dy.pipIrrStatistics.client.qo.OpenCountQO;
import com.dy.pipIrrStatistics.client.qo.RechargeTotalGtValueQo;
import com.dy.pipIrrStatistics.client.qo.WaterConsumptionQO;
import com.dy.pipIrrStatistics.client.qo.WaterDurationQO;
import com.dy.pipIrrStatistics.intake.qo.ClientAmountQO;
import com.dy.pipIrrStatistics.result.StatisticlResultCode;

import jakarta.validation.Valid;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;

import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p> 用户 统计控制器 </p>
 */
@Slf4j
@RestController
@RequestMapping(path = "statistics")
@RequiredArgsConstructor
public class ClientCtrl {

    /**
     * The Lombok-generated constructor for final fields injects this service, which is shared by
     * every endpoint and is the only collaborator.
     */
    private final ClientSv clientSv;

    /**
     * 大开卡量用户
     */
    @GetMapping(path = "/getLargeOpenCountClients")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoClient>>> getLargeOpenCountClients(@Valid OpenCountQO qo,
                                                                                BindingResult bindingResult) {
        // Constraint violations on the query object are reported before the service is touched.
        // The null check lets a direct call without a BindingResult skip this step instead of
        // failing.
        if (bindingResult != null && bindingResult.hasErrors()) {
            // Only the first field error's default message is sent back. requireNonNull expects at
            // least one error to be field-level. This step is outside the try block below, so an
            // exception here is not converted by it.
            return BaseResponseUtils
                    .buildFail(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        try {
            // The service result is wrapped as a success as it is. The query object's fields are
            // interpreted by ClientSv, not here.
            return BaseResponseUtils.buildSuccess(clientSv.getLargeOpenCountClients(qo));
        } catch (Exception e) {
            // The full stack trace goes to the log, while the response carries only getMessage(),
            // which can be null for some exceptions.
            log.error("获取开卡记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 小开卡量用户
     */
    @GetMapping(path = "/getSmallOpenCountClients")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoClient>>> getSmallOpenCountClients(@Valid OpenCountQO qo,
                                                                                BindingResult bindingResult) {
        // Follows the same validate-then-delegate order as the large open-count endpoint,
        // differing only in the service query it calls.
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils
                    .buildFail(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        try {
            return BaseResponseUtils.buildSuccess(clientSv.getSmallOpenCountClients(qo));
        } catch (Exception e) {
            log.error("获取开卡记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 大用水量用户
     */
    @GetMapping(path = "/getLargeWaterConsumptionClients")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoClient>>> getLargeWaterConsumptionClients(@Valid WaterConsumptionQO qo,
                                                                                       BindingResult bindingResult) {
        // Uses WaterConsumptionQO constraints; a failing field ends the request before the
        // consumption query runs.
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils
                    .buildFail(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        try {
            return BaseResponseUtils.buildSuccess(clientSv.getLargeWaterConsumptionClients(qo));
        } catch (Exception e) {
            log.error("获取开卡记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 小用水量用户
     */
    @GetMapping(path = "/getSmallWaterConsumptionClients")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoClient>>> getSmallWaterConsumptionClients(@Valid WaterConsumptionQO qo,
                                                                                       BindingResult bindingResult) {
        // Shares WaterConsumptionQO and its validation with the large-consumption endpoint; only
        // the service method differs.
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils
                    .buildFail(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        try {
            return BaseResponseUtils.buildSuccess(clientSv.getSmallWaterConsumptionClients(qo));
        } catch (Exception e) {
            log.error("获取记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 大消费额用户
     */
    @GetMapping(path = "/getLargeAmountSpentClients")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoClient>>> getLargeAmountSpentClients(@Valid AmountSpentQO qo,
                                                                                   BindingResult bindingResult) {
        // AmountSpentQO constraints are checked first, and a failure returns the first field
        // message without querying spending.
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils
                    .buildFail(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        try {
            return BaseResponseUtils.buildSuccess(clientSv.getLargeAmountSpentClients(qo));
        } catch (Exception e) {
            log.error("获取开卡记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 小消费额用户
     */
    @GetMapping(path = "/getSmallAmountSpentClients")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoClient>>> getSmallAmountSpentClients(@Valid AmountSpentQO qo,
                                                                                   BindingResult bindingResult) {
        // Same AmountSpentQO validation as the large-spending endpoint, followed by the
        // small-spending query.
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils
                    .buildFail(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        try {
            return BaseResponseUtils.buildSuccess(clientSv.getSmallAmountSpentClients(qo));
        } catch (Exception e) {
            log.error("获取记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 大用水时长用户
     */
    @GetMapping(path = "/getLargeWaterDurationClients")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoClient>>> getLargeWaterDurationClients(@Valid WaterDurationQO qo,
                                                                                   BindingResult bindingResult) {
        // WaterDurationQO constraints gate the duration query; the first failing field's message
        // is returned.
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils
                    .buildFail(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        try {
            return BaseResponseUtils.buildSuccess(clientSv.getLargeWaterDurationClients(qo));
        } catch (Exception e) {
            log.error("获取开卡记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 小用水时长用户
     */
    @GetMapping(path = "/getSmallWaterDurationClients")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoClient>>> getSmallWaterDurationClients(@Valid WaterDurationQO qo,
                                                                                   BindingResult bindingResult) {
        // Shares WaterDurationQO validation with the large-duration endpoint before calling the
        // small-duration query.
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils
                    .buildFail(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        try {
            return BaseResponseUtils.buildSuccess(clientSv.getSmallWaterDurationClients(qo));
        } catch (Exception e) {
            log.error("获取开卡记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 用水量、消费额 按日获取指定年月的记录
     */
    @GetMapping(path = "/getDayAmountAndMoney")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoDayClient>>> getDayAmountAndMoney(ClientAmountQO qo) {
        // A new formatter is built per request because SimpleDateFormat keeps mutable parsing
        // state and must not be shared between request threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String yearMonth = qo.getYearMonth();
        // A missing year-month ends the request with the year-and-month-required message, and no
        // parsing or service call follows.
        if (yearMonth == null) {
            return BaseResponseUtils.buildErrorMsg(StatisticlResultCode.YEAR_AND_MONTH_CANNOT_BE_NULL.getMessage());
        }
        // Appending -01 turns a yyyy-MM value into a full yyyy-MM-dd string that the pattern can
        // read. Only this local copy changes; the query object keeps the value as sent.
        yearMonth = yearMonth + "-01";
        try {
            // The parsed date is thrown away, because parsing serves only as a format check. Any
            // failure, including ParseException, returns the year-or-month-error message instead
            // of an exception response.
            dateFormat.parse(yearMonth);
        } catch (Exception e) {
            return BaseResponseUtils.buildErrorMsg(StatisticlResultCode.YEAR_OR_MONTH_IS_ERROR.getMessage());
        }
        try {
            // The service receives qo unchanged, with its original year-month and not the -01
            // string built above.
            return BaseResponseUtils.buildSuccess(clientSv.getDayAmountAndMoney(qo));
        } catch (Exception e) {
            log.error("获取记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 用水量、消费额 按月获取指定年的记录
     */
    @GetMapping(path = "/getMonthAmountAndMoney")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoMonthClient>>> getMonthAmountAndMoney(ClientAmountQO qo) {
        // Only the presence of the year is checked here; its format or range is left to the
        // service query.
        if (qo.getYear() == null) {
            return BaseResponseUtils.buildErrorMsg(StatisticlResultCode.YEAR_CANNOT_BE_NULL.getMessage());
        }
        try {
            return BaseResponseUtils.buildSuccess(clientSv.getMonthAmountAndMoney(qo));
        } catch (Exception e) {
            log.error("获取记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 开卡记录统计
     */
    @GetMapping(path = "/getOpenIcCardClients")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoClientOpenCardCount>>> getOpenIcCardClients(CommonQO qo) {
        // CommonQO is not marked @Valid, so no binding check runs and the object goes straight to
        // the open-card count query.
        try {
            QueryResultVo<List<VoClientOpenCardCount>> res = clientSv.getOpenIcCardClients(qo);
            return BaseResponseUtils.buildSuccess(res);
        } catch (Exception e) {
            log.error("获取记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 充值合计统计
     */
    @GetMapping(path = "/getRechargeTotalClients")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoClientRechargeTotal>>> getRechargeTotalClients(CommonQO qo) {
        // Like the open-card endpoint, this one takes CommonQO without validation and returns the
        // per-client recharge totals as the service builds them.
        try {
            QueryResultVo<List<VoClientRechargeTotal>> res = clientSv.getRechargeTotalClients(qo);
            return BaseResponseUtils.buildSuccess(res);
        } catch (Exception e) {
            log.error("获取记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 充值总额大于某值
     */
    @GetMapping(path = "/getRechargeTotalGtValueClients")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoClientRechargeTotal>>> getRechargeTotalGtValueClients(RechargeTotalGtValueQo qo) {
        // The threshold and other filters in RechargeTotalGtValueQo reach the service unchecked.
        // Any rejection of bad values has to happen there or surface as a caught exception.
        try {
            QueryResultVo<List<VoClientRechargeTotal>> res = clientSv.getRechargeTotalGtValueClients(qo);
            return BaseResponseUtils.buildSuccess(res);
        } catch (Exception e) {
            log.error("获取记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 近期未充值用户
     */
    @GetMapping(path = "/getNotRechargeLastClients")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoClient>>> getNotRechargeLastClients(CommonQO qo) {
        // The query object goes to the service without validation. What counts as recent
        // non-recharge is decided inside ClientSv.
        try {
            QueryResultVo<List<VoClient>> res = clientSv.getNotRechargeLastClients(qo);
            return BaseResponseUtils.buildSuccess(res);
        } catch (Exception e) {
            log.error("获取记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 用户开卡，使用，充值记录
     */
    @GetMapping(path = "/client_usage")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoCardUsage>>> getClientUsages(@Valid CardUsageQO qo,
                                                                          BindingResult bindingResult) {
        // Reuses CardUsageQO from the card package. A validation failure returns before any usage,
        // opening or recharge records are fetched.
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils
                    .buildFail(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        try {
            // The combined usage records come back wrapped as success, with any exception turned
            // into an exception response like the other endpoints.
            return BaseResponseUtils.buildSuccess(clientSv.getClientUsages(qo));
        } catch (Exception e) {
            log.error("获取开卡记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }
}
