/*
 * Exposes two GET endpoints under the special path, steal and abnormalCloseValve, each marked with
 * SsoAop. Spring binds the query parameters into a QoSteal or QoAbnormalCloseValve and runs bean
 * validation into the BindingResult that follows it. Each handler then either returns a failure
 * carrying the first field error's message, or passes the query object to SpecialSv and wraps the
 * paged result in a success response. The service, injected through a setter, is the controller's
 * only state.
 */
package com.dy.pipIrrStatistics.special;

import com.dy.common.aop.SsoAop;
import com.dy.common.webUtil.BaseResponse;
import com.dy.common.webUtil.BaseResponseUtils;
import com.dy.common.webUtil.QueryResultVo;
import com.dy.pipIrrGlobal.voSpecial.VoAbnormalCloseValve;
import com.dy.pipIrrGlobal.voSpecial.VoSteal;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.Valid;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "专题统计", description = "专题统计")
@RestController
@RequestMapping(path = "special")
public class SpecialCtrl {

    private static final Logger log = LoggerFactory.getLogger(SpecialCtrl.class);

    private SpecialSv sv;

    /**
     * Setter injection fills sv once at startup; both handlers depend on it being set.
     */
    @Autowired
    private void setSv(SpecialSv sv) {
        this.sv = sv;
    }

    @Operation(summary = "涉嫌偷水", description = "涉嫌偷水统计")
    @ApiResponses({
            @ApiResponse(responseCode = "0001",
                    description = "涉嫌偷水统计（BaseResponse.content:QueryResultVo{[VoSteal{}]}）",
                    content = @Content(mediaType = "application/json",
                            schema = @Schema(implementation = VoSteal.class)))
    })
    @GetMapping(path = "steal")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoSteal>>> steal(@Valid QoSteal qo, BindingResult bindingResult) throws Exception {
        // Because BindingResult directly follows the Valid parameter, validation errors arrive
        // here instead of being thrown. Only the first field error's message is returned; for
        // example, a blank fromDt yields QoSteal's NotBlank message. If errors exist but none is a
        // field error, requireNonNull throws NullPointerException.
        if (bindingResult != null && bindingResult.hasErrors())
            return BaseResponseUtils.buildFail(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());

        // Exceptions from the service propagate out of the handler. Any returned result, including
        // a page with no rows, is wrapped as success.
        QueryResultVo<List<VoSteal>> res = sv.steal(qo);
        return BaseResponseUtils.buildSuccess(res);
    }

    @Operation(summary = "异常关阀", description = "异常关阀统计")
    @ApiResponses({
            @ApiResponse(responseCode = "0001",
                    description = "异常关阀统计（BaseResponse.content:QueryResultVo{[VoSteal{}]}）",
                    content = @Content(mediaType = "application/json",
                            schema = @Schema(implementation = VoAbnormalCloseValve.class)))
    })
    @GetMapping(path = "abnormalCloseValve")
    @SsoAop
    public BaseResponse<QueryResultVo<List<VoAbnormalCloseValve>>> abnormalCloseValve(@Valid QoAbnormalCloseValve qo, BindingResult bindingResult) throws Exception {
        // Same validation gate as steal; for example, a blank atDt returns QoAbnormalCloseValve's
        // NotBlank message and skips the service call.
        if (bindingResult != null && bindingResult.hasErrors())
            return BaseResponseUtils.buildFail(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());

        QueryResultVo<List<VoAbnormalCloseValve>> res = sv.abnormalCloseValve(qo);
        return BaseResponseUtils.buildSuccess(res);
    }
}
