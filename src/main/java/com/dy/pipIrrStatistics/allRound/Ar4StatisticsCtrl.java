/*
 * Serves five GET endpoints under ar4Statistics, each returning statistics for a single water
 * intake: open/close valve records, daily and monthly loss, and daily and monthly intake amount.
 * Every handler first rejects a null or zero intakeId with an exception response, before the
 * service is reached. Otherwise it delegates to Ar4StatisticsSv and wraps the returned list in a
 * success response. The service caps each list at ten rows, and all five handlers are marked
 * @SsoAop. The only state is the service reference, which Spring sets through a private setter.
 */
package com.dy.pipIrrStatistics.allRound;

import com.dy.common.aop.SsoAop;
import com.dy.common.webUtil.BaseResponse;
import com.dy.common.webUtil.BaseResponseUtils;
import com.dy.pipIrrGlobal.voAllRound.VoArIntakeAmountDay;
import com.dy.pipIrrGlobal.voAllRound.VoArIntakeAmountMonth;
import com.dy.pipIrrGlobal.voAllRound.VoArIntakeLossDay;
import com.dy.pipIrrGlobal.voAllRound.VoArIntakeLossMonth;
import com.dy.pipIrrGlobal.voAllRound.VoArIntakeOpenCloseValve;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "取水口综合信息之相关统计数据" , description = "取水口综合信息之相关统计数据")
@RestController
@RequestMapping(path = "ar4Statistics")
public class Ar4StatisticsCtrl {
    private static final Logger log = LoggerFactory.getLogger(Ar4StatisticsCtrl.class);

    /**
     * Set once by Spring through setSv; the handlers assume it is non-null when a request arrives.
     */
    private Ar4StatisticsSv sv;

    /**
     * Spring calls this private setter reflectively, so it needs no public access.
     */
    @Autowired
    private void setSv(Ar4StatisticsSv sv) { this.sv = sv; }


    @Operation(summary = "综合信息" , description = "取水口开关阀数据")
    @ApiResponses({
            @ApiResponse(responseCode = "0001" , description = "取水口开关阀数据（BaseResponse.content:VoArIntakeOpenCloseValve[{}]）"
                    , content = @Content(mediaType = "application/json", schema = @Schema(implementation = VoArIntakeOpenCloseValve.class)))
    })
    @GetMapping(path = "openCloseValveInfo")
    @SsoAop
    public BaseResponse<List<VoArIntakeOpenCloseValve>> openCloseValveInfo(Long intakeId){
        // 0l is the long literal zero, so an id of 0 is handled like a missing parameter: both
        // return the exception response.
        if (intakeId == null || intakeId == 0l)
            return BaseResponseUtils.buildException("取水口id不能为空");

        // Whatever the service returns, including an empty list, is wrapped as success; there is
        // no separate not-found response.
        List<VoArIntakeOpenCloseValve> res=sv.openCloseValveRecords(intakeId);
        return BaseResponseUtils.buildSuccess(res);
    }

    @Operation(summary = "综合信息" , description = "取水口日漏损数据")
    @ApiResponses({
            @ApiResponse(responseCode = "0001" , description = "取水口日漏损数据（BaseResponse.content:VoArIntakeLossDay[{}]）"
                    , content = @Content(mediaType = "application/json", schema = @Schema(implementation = VoArIntakeLossDay.class)))
    })
    @GetMapping(path = "lossDayRecords")
    @SsoAop
    public BaseResponse<List<VoArIntakeLossDay>> lossDayRecords(Long intakeId){
        if (intakeId == null || intakeId == 0l)
            return BaseResponseUtils.buildException("取水口id不能为空");

        // Daily loss rows arrive from the service already limited to ten.
        List<VoArIntakeLossDay> res=sv.lossDayRecords(intakeId);
        return BaseResponseUtils.buildSuccess(res);
    }

    @Operation(summary = "综合信息" , description = "取水口月漏损数据")
    @ApiResponses({
            @ApiResponse(responseCode = "0001" , description = "取水口月漏损数据（BaseResponse.content:VoArIntakeLossMonth[{}]）"
                    , content = @Content(mediaType = "application/json", schema = @Schema(implementation = VoArIntakeLossMonth.class)))
    })
    @GetMapping(path = "lossMonthRecords")
    @SsoAop
    public BaseResponse<List<VoArIntakeLossMonth>> lossMonthRecords(Long intakeId){
        if (intakeId == null || intakeId == 0l)
            return BaseResponseUtils.buildException("取水口id不能为空");

        // Monthly loss rows, limited to ten in the service like the other lists.
        List<VoArIntakeLossMonth> res=sv.lossMonthRecords(intakeId);
        return BaseResponseUtils.buildSuccess(res);
    }

    @Operation(summary = "综合信息" , description = "取水口日取水数据")
    @ApiResponses({
            @ApiResponse(responseCode = "0001" , description = "取水口日取水数据（BaseResponse.content:VoArIntakeAmountDay[{}]）"
                    , content = @Content(mediaType = "application/json", schema = @Schema(implementation = VoArIntakeAmountDay.class)))
    })
    @GetMapping(path = "amountDayRecords")
    @SsoAop
    public BaseResponse<List<VoArIntakeAmountDay>> amountDayRecords(Long intakeId){
        if (intakeId == null || intakeId == 0l)
            return BaseResponseUtils.buildException("取水口id不能为空");

        // Daily intake amounts pass through with no formatting step, unlike the valve records.
        List<VoArIntakeAmountDay> res=sv.amountDayRecords(intakeId);
        return BaseResponseUtils.buildSuccess(res);
    }

    @Operation(summary = "综合信息" , description = "取水口月取水数据")
    @ApiResponses({
            @ApiResponse(responseCode = "0001" , description = "取水口月取水数据（BaseResponse.content:VoArIntakeAmountDay[{}]）"
                    , content = @Content(mediaType = "application/json", schema = @Schema(implementation = VoArIntakeAmountMonth.class)))
    })
    @GetMapping(path = "amountMonthRecords")
    @SsoAop
    public BaseResponse<List<VoArIntakeAmountMonth>> amountMonthRecords(Long intakeId){
        if (intakeId == null || intakeId == 0l)
            return BaseResponseUtils.buildException("取水口id不能为空");

        // Monthly intake amounts, also capped at ten and returned as the service gives them.
        List<VoArIntakeAmountMonth> res=sv.amountMonthRecords(intakeId);
        return BaseResponseUtils.buildSuccess(res);
    }
}
