/*
 * Serves card statistics over GET under ic-card: paged totals of opened, lost and recharged cards,
 * the total account balance, card usage records, and combined recharge and consumption totals.
 * Each handler passes its query object to IcCardSv. Any exception is logged and turned into an
 * exception response carrying its message. The two CardUsageQO handlers first validate the bound
 * object and return a fail response holding the first field error's message.
 */
package com.dy.pipIrrStatistics.card;

import com.dy.common.aop.SsoAop;
import com.dy.common.webUtil.BaseResponse;
import com.dy.common.webUtil.BaseResponseUtils;
import com.dy.common.webUtil.QueryResultVo;
import com.dy.pipIrrGlobal.voSt.VoCardUsage;
import com.dy.pipIrrGlobal.voSt.VoICCard;
import com.dy.pipIrrStatistics.card.IcCardqo.CommonQO;
import com.dy.pipIrrStatistics.card.qo.CardUsageQO;

import jakarta.validation.Valid;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(path = "ic-card")
@Slf4j
@RequiredArgsConstructor
public class IcCardCtrl {

    private final IcCardSv icCardSv;

    /**
     * 功能描述：累计开户量的统计接口
     * @param qo
     * @return
     */
    @GetMapping(path = "/getOpenCountIcCards")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoICCard>>> getOpenCountIcCards(CommonQO qo) {
        // Catching Exception means a service failure reaches the client as a BaseResponse with the
        // exception message, not as an unhandled error.
        try {
            QueryResultVo<List<VoICCard>> res = icCardSv.getOpenCountIcCards(qo);
            return BaseResponseUtils.buildSuccess(res);
        } catch (Exception e) {
            log.error("获取记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 功能描述：累计挂失量的统计接口
     * @param qo
     * @return
     */
    @GetMapping(path = "/getLossCountIcCards")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoICCard>>> getLossCountIcCards(CommonQO qo) {
        try {
            QueryResultVo<List<VoICCard>> res = icCardSv.getLossCountIcCards(qo);
            return BaseResponseUtils.buildSuccess(res);
        } catch (Exception e) {
            log.error("获取记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 功能描述：累计充值量的统计接口
     * @param qo
     * @return
     */
    @GetMapping(path = "/getRechargeCountIcCards")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoICCard>>> getRechargeCountIcCards(CommonQO qo) {
        try {
            QueryResultVo<List<VoICCard>> res = icCardSv.getRechargeCountIcCards(qo);
            return BaseResponseUtils.buildSuccess(res);
        } catch (Exception e) {
            log.error("获取记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 功能描述：账户总余额的统计接口
     * @return
     */
    @GetMapping(path = "/getTotalMoneyIcCards")
    @SsoAop
    public BaseResponse<Double> getTotalMoneyIcCards() {
        // Takes no filter parameters, and a null total from the service is passed to buildSuccess
        // unchanged.
        try {
            Double res = icCardSv.getTotalMoneyIcCards();
            return BaseResponseUtils.buildSuccess(res);
        } catch (Exception e) {
            log.error("获取记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }


    /**
     * 此处是用水量统计
     */
    @GetMapping(path = "/card_usage")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoCardUsage>>> getCardUsages(@Valid CardUsageQO qo, BindingResult bindingResult) {
        // BindingResult directly follows the @Valid parameter, so Spring records validation errors
        // here instead of throwing. getFieldError gives the first field error. If every error were
        // object-level, requireNonNull would throw, and that throw happens outside the try.
        if (bindingResult != null && bindingResult.hasErrors())
            return BaseResponseUtils.buildFail(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());

        try {
            return BaseResponseUtils.buildSuccess(icCardSv.getCardUsages(qo));
        } catch (Exception e) {
            log.error("获取开卡记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }

    /**
     * 功能描述：综合统计的总用水量+总充值量
     * @param qo
     * @return
     */
    @GetMapping(path = "/total_water_use")
    @SsoAop
    public BaseResponse<Map> getTotalWaterUse(@Valid CardUsageQO qo, BindingResult bindingResult) {
        // Same validation as getCardUsages. The raw Map returned holds the keys totalRecharge and
        // totalConsumption.
        if (bindingResult != null && bindingResult.hasErrors())
            return BaseResponseUtils.buildFail(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());

        try {
            return BaseResponseUtils.buildSuccess(icCardSv.getTotalWaterUse(qo));
        } catch (Exception e) {
            log.error("获取开卡记录异常", e);
            return BaseResponseUtils.buildException(e.getMessage());
        }
    }
}
