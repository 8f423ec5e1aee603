/*
 * Serves the large-screen statistics through five read-only HTTP GET endpoints under the
 * ls4Statistics path. Each handler forwards to the injected Ls4StatisticsSv and wraps its return
 * value with BaseResponseUtils.buildSuccess, so the service decides all content and the controller
 * adds only the response envelope. monitorInfo is the only endpoint that takes input: it checks a
 * day string and turns it into a start-of-day Date before calling the service.
 */
package com.dy.pipIrrStatistics.largeScreen;

import com.dy.common.aop.SsoAop;
import com.dy.common.util.DateTime;
import com.dy.common.webUtil.BaseResponse;
import com.dy.common.webUtil.BaseResponseUtils;
import com.dy.pipIrrGlobal.voLargeScreen.VoBaseInfo;
import com.dy.pipIrrGlobal.voLargeScreen.VoCurrentInfo;
import com.dy.pipIrrGlobal.voLargeScreen.VoMonitorInfo;
import com.dy.pipIrrGlobal.voSpecial.VoTopXClient;
import com.dy.pipIrrGlobal.voSpecial.VoTopXIntake;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

//表盘数据统计 Ls-Large screen
@Tag(name = "大屏展示", description = "大屏展示---统计信息")
@RestController
@RequestMapping(path = "ls4Statistics")
public class Ls4StatisticsCtrl
{
	private static final Logger log = LoggerFactory.getLogger(Ls4StatisticsCtrl.class);

	/**
	 * The service that runs every statistics query; Spring sets it once through the setter below,
	 * and every endpoint uses it.
	 */
	private Ls4StatisticsSv sv;

	@Autowired
	private void setSv(Ls4StatisticsSv sv)
	{
		this.sv = sv;
	}

	/**
	 * Returns inventory counts of towns, villages, blocks, divides, intakes and controllers; it
	 * takes no parameters and has no error branch of its own.
	 */
	@Operation(summary = "大屏展示", description = "基本信息")
	@ApiResponses(value = {
		@ApiResponse(responseCode = "0001", description = "基本信息（BaseResponse.content:VoBaseInfo{}）", content = @Content(mediaType = "application/json", schema = @Schema(implementation = VoBaseInfo.class))),
	})
	@GetMapping(path = "baseInfo")
	@SsoAop
	public BaseResponse<VoBaseInfo> baseInfo()
	{
		VoBaseInfo res = sv.baseInfo();

		return BaseResponseUtils.buildSuccess(res);
	}

	/**
	 * Reports the current online/offline split and the valve and alarm splits over the last 24
	 * hours; any exception from the service, such as a date parse failure, leaves the handler as
	 * declared.
	 */
	@Operation(summary = "大屏展示", description = "当前信息")
	@ApiResponses(value = {
		@ApiResponse(responseCode = "0001", description = "基本信息（BaseResponse.content:VoCurrentInfo{}）", content = @Content(mediaType = "application/json", schema = @Schema(implementation = VoCurrentInfo.class))),
	})
	@GetMapping(path = "currentInfo")
	@SsoAop
	public BaseResponse<VoCurrentInfo> currentInfo() throws Exception
	{
		VoCurrentInfo res = sv.currentInfo();

		return BaseResponseUtils.buildSuccess(res);
	}

	/**
	 * fromDt is a day in yyyy-MM-dd form taken from the request, and the counts run from midnight
	 * of that day.
	 */
	@Operation(summary = "大屏展示", description = "监测信息")
	@ApiResponses(value = {
		@ApiResponse(responseCode = "0001", description = "基本信息（BaseResponse.content:VoMonitorInfo{}）", content = @Content(mediaType = "application/json", schema = @Schema(implementation = VoMonitorInfo.class))),
	})
	@GetMapping(path = "monitorInfo")
	@SsoAop
	public BaseResponse<VoMonitorInfo> monitorInfo(String fromDt) throws Exception
	{
		// A null, empty or whitespace-only fromDt ends the call here with an error response,
		// before any parsing or query.
		if (fromDt == null || fromDt.trim().equals(""))
		{
			return BaseResponseUtils.buildException("开始日期不能为空");
		}

		// Appending the midnight time lets the full date-time parser accept a day-only value, so
		// yyyy-MM-dd becomes yyyy-MM-dd 00:00:00; whatever the parser throws on a malformed value
		// leaves this method, which declares throws Exception.
		Date startDt = DateTime.dateFrom_yyyy_MM_dd_HH_mm_ss(fromDt + " 00:00:00");
		VoMonitorInfo res = sv.monitorInfo(startDt);

		return BaseResponseUtils.buildSuccess(res);
	}

	/**
	 * The ranking covers the previous calendar day only, and the service applies the limit of
	 * five.
	 */
	@Operation(summary = "昨日农户用水前5名", description = "昨日农户用水前5名统计")
	@ApiResponses(value = {
		@ApiResponse(responseCode = "0001", description = "昨日农户用水前5名统计（BaseResponse.content:[VoTopXClient{}]）", content = @Content(mediaType = "application/json", schema = @Schema(implementation = VoTopXClient.class))),
	})
	@GetMapping(path = "top5ClientYesterday")
	@SsoAop
	public BaseResponse<List<VoTopXClient>> top5ClientYesterday()
	{
		List<VoTopXClient> res = sv.top5ClientYesterday();

		return BaseResponseUtils.buildSuccess(res);
	}

	/**
	 * Has the same shape as the client ranking but ranks intakes; it needs no parameters because
	 * the server works out yesterday itself.
	 */
	@Operation(summary = "昨日取水口用水前5名", description = "昨日取水口用水前5名统计")
	@ApiResponses(value = {
		@ApiResponse(responseCode = "0001", description = "昨日取水口用水前5名统计（BaseResponse.content:[VoTopXIntake{}]）", content = @Content(mediaType = "application/json", schema = @Schema(implementation = VoTopXIntake.class))),
	})
	@GetMapping(path = "top5IntakeYesterday")
	@SsoAop
	public BaseResponse<List<VoTopXIntake>> top5IntakeYesterday()
	{
		List<VoTopXIntake> res = sv.top5IntakeYesterday();

		return BaseResponseUtils.buildSuccess(res);
	}
}
