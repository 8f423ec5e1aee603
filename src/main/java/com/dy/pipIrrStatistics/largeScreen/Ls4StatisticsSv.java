/*
 * Builds the large-screen figures by counting rows through Ls4StatisticsMapper, except the online
 * device count, which comes from the communication middleware over HTTP. Web2RtuMw, the inherited
 * class, supplies the command building, URL lookup and POST helpers that queryMwOnAndOffLine
 * combines with the injected Environment and RestTemplate. currentInfo splits the total intake
 * count into groups and derives each offline or unknown group as the remainder, floored at zero.
 * The top-5 rankings turn yesterday into a start/end ID range and let the mapper filter and limit
 * by it.
 */
package com.dy.pipIrrStatistics.largeScreen;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.dy.common.mw.protocol.Command;
import com.dy.common.mw.protocol.CommandBackParam;
import com.dy.common.util.DateTime;
import com.dy.common.util.IDLongGenerator;
import com.dy.common.webUtil.BaseResponse;
import com.dy.pipIrrGlobal.daoLargeScreen.Ls4StatisticsMapper;
import com.dy.pipIrrGlobal.rtuMw.Web2RtuMw;
import com.dy.pipIrrGlobal.voLargeScreen.VoBaseInfo;
import com.dy.pipIrrGlobal.voLargeScreen.VoCurrentInfo;
import com.dy.pipIrrGlobal.voLargeScreen.VoMonitorInfo;
import com.dy.pipIrrGlobal.voSpecial.VoTopXClient;
import com.dy.pipIrrGlobal.voSpecial.VoTopXIntake;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class Ls4StatisticsSv extends Web2RtuMw
{
	private static final Logger log = LoggerFactory.getLogger(Ls4StatisticsSv.class);

	/**
	 * get2MwRequestUrl reads this to build the middleware address; Spring sets these three fields
	 * through the private setters below.
	 */
	private Environment env;
	private RestTemplate restTemplate;
	private Ls4StatisticsMapper dao;

	@Autowired
	private void setEnvironment(Environment env)
	{
		this.env = env;
	}

	@Autowired
	private void setRestTemplate(RestTemplate restTemplate)
	{
		this.restTemplate = restTemplate;
	}

	@Autowired
	private void setDao(Ls4StatisticsMapper dao)
	{
		this.dao = dao;
	}

	// 基本信息
	public VoBaseInfo baseInfo()
	{
		VoBaseInfo vo = new VoBaseInfo();
		// 行政区划级别：3 镇，4 村
		vo.totalCountOfTown = dao.totalCountOfDistrict(3);
		vo.totalCountOfVillage = dao.totalCountOfDistrict(4);
		vo.totalCountOfBlock = dao.totalCountOfBlock();
		vo.totalCountOfDivide = dao.totalCountOfDivide();
		vo.totalCountOfIntake = dao.totalCountOfIntake();
		vo.totalCountOfIntakeWithController = dao.totalCountOfIntakeWithController();
		vo.totalCountOfIntakeWithoutController = dao.totalCountOfIntakeWithoutController();
		vo.totalCountOfController = dao.totalCountOfController();
		vo.totalCountOfControllerTramp = dao.totalCountOfControllerTramp();

		return vo;
	}

	// 当前信息
	public VoCurrentInfo currentInfo() throws Exception
	{
		// The intake total is read once and serves as the whole for all three splits below, so
		// they share one baseline.
		Integer totalCountOfIntake = dao.totalCountOfIntake();

		// 24小时前的时间点
		Date dtAtXHourBefore = DateTime.dateFrom_yyyy_MM_dd_HH_mm_ss(DateTime.lastXHour_yyyy_MM_dd_HH_mm_ss(24));

		VoCurrentInfo vo = new VoCurrentInfo();
		// On any middleware failure this array stays {0, 0}, so online is 0 and every intake
		// counts as offline; the middleware's own offline number in element 1 is not used here.
		Integer[] result = queryMwOnAndOffLine();

		vo.cTotalCountOfOnLine = result[0];
		// Offline is derived rather than taken from the middleware, then floored: 100 intakes with
		// 120 reported online gives -20, which is stored as 0.
		vo.cTotalCountOfOffLine = totalCountOfIntake - vo.cTotalCountOfOnLine;
		vo.cTotalCountOfOffLine = vo.cTotalCountOfOffLine < 0 ? 0 : vo.cTotalCountOfOffLine;

		// Open and closed counts only look at data since the 24-hour point, and the remainder is
		// unknown: 100 intakes with 40 open and 35 closed leave 25 unknown, and a negative
		// remainder becomes 0.
		vo.cTotalCountOfOpenValve = dao.totalCountOfOpenValve(dtAtXHourBefore);
		vo.cTotalCountOfCloseValve = dao.totalCountOfCloseValve(dtAtXHourBefore);
		vo.cTotalCountOfUnknownValve = totalCountOfIntake - vo.cTotalCountOfOpenValve - vo.cTotalCountOfCloseValve;
		vo.cTotalCountOfUnknownValve = vo.cTotalCountOfUnknownValve < 0 ? 0 : vo.cTotalCountOfUnknownValve;

		// The alarm split follows the same rule as the valves: intakes with neither state in the
		// window count as unknown, floored at zero.
		vo.cTotalCountOfAlarm = dao.totalCountOfAlarm(dtAtXHourBefore);
		vo.cTotalCountOfNoAlarm = dao.totalCountOfNoAlarm(dtAtXHourBefore);
		vo.cTotalCountOfUnknownAlarm = totalCountOfIntake - vo.cTotalCountOfAlarm - vo.cTotalCountOfNoAlarm;
		vo.cTotalCountOfUnknownAlarm = vo.cTotalCountOfUnknownAlarm < 0 ? 0 : vo.cTotalCountOfUnknownAlarm;

		return vo;
	}

	// 监测信息
	public VoMonitorInfo monitorInfo(Date fromDt)
	{
		VoMonitorInfo vo = new VoMonitorInfo();

		// The windowed counts start at fromDt, while the three "never" counts take no date and
		// cover all records.
		vo.mTotalCountOfReport = dao.mTotalCountOfReport(fromDt);
		vo.mTotalCountOfNoReport = dao.mTotalCountOfNoReport(fromDt);
		vo.mTotalCountOfNeverReport = dao.mTotalCountOfNeverReport();
		vo.mTotalCountOfOpenValve = dao.mTotalCountOfOpenValve(fromDt);
		vo.mTotalCountOfCloseValve = dao.mTotalCountOfCloseValve(fromDt);
		vo.mTotalCountOfNeverOpenValve = dao.mTotalCountOfNeverOpenValve();
		vo.mTotalCountOfAlarm = dao.mTotalCountOfAlarm(fromDt);
		vo.mTotalCountOfNoAlarm = dao.mTotalCountOfNoAlarm(fromDt);
		vo.mTotalCountOfNeverAlarm = dao.mTotalCountOfNeverAlarm();

		return vo;
	}

	// 查询在线、离线监控设备数量
	private Integer[] queryMwOnAndOffLine()
	{
		// This default is returned unchanged on every failure path below.
		Integer[] result = new Integer[]{0, 0};
		// Builds an internal command with the given code through the inherited helper, then POSTs
		// it to the middleware's /rtuMw/com/send endpoint.
		Command com1 = createInnerCommand("LCD0003");

		String rqUrl = get2MwRequestUrl(env, "/rtuMw/com/send");
		BaseResponse res = sendPostRequest2Mw(restTemplate, rqUrl, com1);

		if (res != null)
		{
			if (res.isSuccess())
			{
				// The content and its param arrive as generic objects, so each is written back to
				// JSON and read again as the typed class; a null at either stage yields null
				// instead of an exception.
				Command reCom = JSON.parseObject(res.getContent() == null ? null : JSON.toJSONString(res.getContent()), Command.class);
				CommandBackParam bakParam = JSON.parseObject(reCom == null || reCom.param == null ? null : JSON.toJSONString(reCom.param), CommandBackParam.class);

				if (bakParam != null)
				{
					// Only a successful back-param with an attachment updates the counts; a failed
					// or empty result falls through without a log, and the defaults are kept.
					if (bakParam.getSuccess() == true && reCom.getAttachment() != null)
					{
						JSONObject comRes = (JSONObject) JSON.toJSON(reCom.getAttachment());

						result[0] = comRes.getInteger("onLineNum");
						result[1] = comRes.getInteger("offLineNum");
					}
				}
				else
				{
					log.error("通信中间件返回内部命令结果中不包含CommandBackParam类型参数");
				}
			}
			else
			{
				log.error("通信中间件返回内部命令执行失败" + (res.getMsg() == null ? "" : "，" + res.getMsg()));
			}
		}
		else
		{
			log.error("通信中间件返回内部命令结果为null");
		}

		return result;
	}

	public List<VoTopXClient> top5ClientYesterday()
	{
		// Splits yesterday's day string into year, month and day numbers.
		int[] yesterday = DateTime.yyyy_MM_dd_2_ymdGroup(DateTime.lastXDay_yyyy_MM_dd(1));
		// The generator's start and end IDs for that day bound the records the query ranks, and 5
		// is the row limit passed to the mapper.
		Long idStart = IDLongGenerator.generateOneDayStartId(yesterday[0], yesterday[1], yesterday[2]);
		Long idEnd = IDLongGenerator.generateOneDayEndId(yesterday[0], yesterday[1], yesterday[2]);

		return dao.topXClientAtCertainDay(idStart, idEnd, 5);
	}

	public List<VoTopXIntake> top5IntakeYesterday()
	{
		int[] yesterday = DateTime.yyyy_MM_dd_2_ymdGroup(DateTime.lastXDay_yyyy_MM_dd(1));
		Long idStart = IDLongGenerator.generateOneDayStartId(yesterday[0], yesterday[1], yesterday[2]);
		Long idEnd = IDLongGenerator.generateOneDayEndId(yesterday[0], yesterday[1], yesterday[2]);

		// Uses the same yesterday ID range as top5ClientYesterday, applied to intakes.
		return dao.topXIntakeAtCertainDay(idStart, idEnd, 5);
	}
}
