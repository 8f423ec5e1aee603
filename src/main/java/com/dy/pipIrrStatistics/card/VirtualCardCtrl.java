/*
 * Exposes virtual-card statistics as GET endpoints under "virtual-card", each marked @SsoAop.
 * Spring binds query parameters into a QO from the qo package, and handlers that take one check
 * validation before doing anything else. Each handler then delegates to VirtualCardSv and wraps
 * the result in a success response. Any exception is logged and returned as an exception response
 * carrying its message instead of propagating.
 */
package com.dy.pipIrrStatistics.card;

import com.dy.common.aop.SsoAop;
import com.dy.common.webUtil.BaseResponse;
import com.dy.common.webUtil.BaseResponseUtils;
import com.dy.common.webUtil.QueryResultVo;
import com.dy.pipIrrGlobal.voSt.VoClientStatistics;
import com.dy.pipIrrStatistics.card.qo.CommonQO;
import com.dy.pipIrrStatistics.card.qo.StartStopDateQO;
import com.dy.pipIrrStatistics.card.qo.TotalRechargeQO;

import jakarta.validation.Valid;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

//虚拟卡统计

@RestController
@RequestMapping(path = "virtual-card")
public class VirtualCardCtrl {

    /**
     * One logger is shared by every handler, and each catch block logs the same message together
     * with the stack trace.
     */
    private static final Logger log = LoggerFactory.getLogger(VirtualCardCtrl.class);

    /**
     * The service is final and set once through the constructor, so every request uses the same
     * instance.
     */
    private final VirtualCardSv virtualCardSv;

    //查询指定周期的开卡记录
    @GetMapping(path = "/getRegisterVcClients")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoClientStatistics>>> getRegisterVcClients(@Valid CommonQO qo, BindingResult bindingResult) {
        // On a validation failure, only the first field error's default message is returned; a
        // blank timeStop, for example, yields "结束时间不能为空".
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils.buildFail(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        // The try block covers the whole service call, mapper queries included, so a database
        // error reaches the client as an exception response rather than an HTTP error.
        try {
            return BaseResponseUtils.buildSuccess(virtualCardSv.getRegisterVcClients(qo));
        } catch (Exception e) {
            log.error("获取开卡记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }
    /**
     * StartStopDateQO carries no paging fields, so this endpoint returns a single count for the
     * date window rather than a page of rows.
     */
    @GetMapping(path = "/getRegisterCount")
    @SsoAop
    public BaseResponse<Boolean> getRegisterCount(@Valid StartStopDateQO qo, BindingResult bindingResult) {
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils.buildFail(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        try {
            return BaseResponseUtils.buildSuccess(virtualCardSv.getRegisterCount(qo));
        } catch (Exception e) {
            log.error("获取开卡记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * Validation and flow match getRegisterCount; only the count the service asks the mapper for
     * differs.
     */
    @GetMapping(path = "/getRechargeCount")
    @SsoAop
    public BaseResponse<Boolean> getRechargeCount(@Valid StartStopDateQO qo, BindingResult bindingResult) {
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils.buildFail(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        try {
            return BaseResponseUtils.buildSuccess(virtualCardSv.getRechargeCount(qo));
        } catch (Exception e) {
            log.error("获取开卡记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }
    /**
     * There is no QO here, so no validation step; the service turns a null balance into 0.0 before
     * it is wrapped.
     */
    @GetMapping(path = "/getTotalBalance")
    @SsoAop
    public BaseResponse<Boolean> getTotalBalance() {
        try {
            return BaseResponseUtils.buildSuccess(virtualCardSv.getTotalBalance());
        } catch (Exception e) {
            log.error("获取开卡记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * TotalRechargeQO adds a required totalRecharge to CommonQO's dates and paging, so a missing
     * amount fails with "指定充值金额不能为空" before the service runs.
     */
    @GetMapping(path = "/getLargeRechargeClients")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoClientStatistics>>> getLargeRechargeClients(@Valid TotalRechargeQO qo, BindingResult bindingResult) {
        if (bindingResult != null && bindingResult.hasErrors()) {
            return BaseResponseUtils.buildFail(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        try {
            return BaseResponseUtils.buildSuccess(virtualCardSv.getLargeRechargeClients(qo));
        } catch (Exception e) {
            log.error("获取开卡记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * Constructor injection lets Spring supply the service and keeps the field final.
     */
    public VirtualCardCtrl(final VirtualCardSv virtualCardSv) {
        this.virtualCardSv = virtualCardSv;
    }
}
