/*
 * Spring service behind the client statistics queries: ranking clients by valve open count, water
 * use, amount spent and water duration; listing IC card openings and recharge totals; daily and
 * monthly amount-and-money figures; clients without a recent recharge; and client card usage. Each
 * public method first adjusts the query object's filter fields (time bounds, year, month or
 * threshold) and writes them back into that object. It then flattens the object into a parameter
 * map with Dubbo's PojoUtils.generalize and asks a mapper for the matching row count. Next it
 * builds a QueryResultVo from the page size, current page and that count, and finally asks the
 * same mapper for the row list with the same map. The four injected mappers are the only shared
 * state, and the query object passed in may be changed in place, so a caller reusing it sees the
 * adjusted values.
 */
package com.dy.pipIrrStatistics.client;

import com.dy.common.webUtil.QueryResultVo;
import com.dy.pipIrrGlobal.daoRm.RmClientAmountDayLastMapper;
import com.dy.pipIrrGlobal.daoRm.RmOpenCloseValveHistoryMapper;
import com.dy.pipIrrGlobal.daoSe.SeCardOperateMapper;
import com.dy.pipIrrGlobal.daoSe.SeClientMapper;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.dubbo.common.utils.PojoUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean so the four mappers below are injected by field; an instance made
 * with new would have them all null.
 */
@Service
public class ClientSv {
	private static final Logger log = LoggerFactory.getLogger(ClientSv.class);
	/**
	 * Backs all eight large/small ranking methods: open count, water consumption, amount spent and
	 * water duration.
	 */
	@Autowired
	private RmOpenCloseValveHistoryMapper rmOpenCloseValveHistoryMapper;
	/**
	 * Backs the three card-operation queries: IC card openings, recharge totals and recharge
	 * totals above a threshold.
	 */
	@Autowired
	private SeCardOperateMapper seCardOperateMapper;
	/**
	 * Backs the daily and monthly amount-and-money queries and the no-recent-recharge query.
	 */
	@Autowired
	private RmClientAmountDayLastMapper rmClientAmountDayLastMapper;
	/**
	 * Backs only the client card usage query.
	 */
	@Autowired
	private SeClientMapper seClientMapper;

	/**
	 * Widens a date-only range to whole days: a start in yyyy-MM-dd form gets 00:00:00 appended
	 * and a stop gets 23:59:59, so rows from the stop day are included. A null or empty bound is
	 * left as it is and gets no default. The seven ranking methods below repeat these steps and
	 * differ only in the query type and the mapper pair they call.
	 */
	public QueryResultVo<List<VoClient>> getLargeOpenCountClients(OpenCountQO qo) {

		String timeStart = qo.getTimeStart();
		String timeStop = qo.getTimeStop();
		if (timeStart != null && !timeStart.isEmpty()) {
			timeStart = timeStart + " 00:00:00";
		}
		if (timeStop != null && !timeStop.isEmpty()) {
			timeStop = timeStop + " 23:59:59";
		}

		// The widened values must go back into qo before flattening, because generalize reads qo's
		// properties; changing only the local variables would leave the raw dates in the map.
		qo.setTimeStart(timeStart);
		qo.setTimeStop(timeStop);
		// Dubbo's generalize turns the query object into a map of its properties; the unchecked
		// cast relies on a POJO argument, for which it yields a Map.
		Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

		// A null count from the mapper is treated as zero, so calculateAndSet receives a number.
		Long itemTotal = Optional.ofNullable(rmOpenCloseValveHistoryMapper.getLargeOpenCountClientsCount(params))
				.orElse(0L);
		QueryResultVo<List<VoClient>> rsVo = new QueryResultVo<List<VoClient>>();
		rsVo.pageSize = qo.pageSize;
		rsVo.pageCurr = qo.pageCurr;
		// calculateAndSet gets the total and the same params map before the list query is issued
		// with that map. Keep this order so the list query sees whatever that call leaves in
		// params.
		rsVo.calculateAndSet(itemTotal, params);
		rsVo.obj = rmOpenCloseValveHistoryMapper.getLargeOpenCountClients(params);
		return rsVo;

	}

	/**
	 * Same flow as the large open count query, using the small open count pair of mapper
	 * statements.
	 */
	public QueryResultVo<List<VoClient>> getSmallOpenCountClients(OpenCountQO qo) {
		String timeStart = qo.getTimeStart();
		String timeStop = qo.getTimeStop();
		if (timeStart != null && !timeStart.isEmpty()) {
			timeStart = timeStart + " 00:00:00";
		}
		if (timeStop != null && !timeStop.isEmpty()) {
			timeStop = timeStop + " 23:59:59";
		}

		qo.setTimeStart(timeStart);
		qo.setTimeStop(timeStop);
		Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

		Long itemTotal = Optional.ofNullable(rmOpenCloseValveHistoryMapper.getSmallOpenCountClientsCount(params))
				.orElse(0L);
		QueryResultVo<List<VoClient>> rsVo = new QueryResultVo<List<VoClient>>();
		rsVo.pageSize = qo.pageSize;
		rsVo.pageCurr = qo.pageCurr;
		rsVo.calculateAndSet(itemTotal, params);
		rsVo.obj = rmOpenCloseValveHistoryMapper.getSmallOpenCountClients(params);
		return rsVo;
	}

	/**
	 * Same whole-day widening and paging, using the large water consumption statements.
	 */
	public QueryResultVo<List<VoClient>> getLargeWaterConsumptionClients(WaterConsumptionQO qo) {
		String timeStart = qo.getTimeStart();
		String timeStop = qo.getTimeStop();
		if (timeStart != null && !timeStart.isEmpty()) {
			timeStart = timeStart + " 00:00:00";
		}
		if (timeStop != null && !timeStop.isEmpty()) {
			timeStop = timeStop + " 23:59:59";
		}

		qo.setTimeStart(timeStart);
		qo.setTimeStop(timeStop);
		Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

		Long itemTotal = Optional.ofNullable(rmOpenCloseValveHistoryMapper.getLargeWaterConsumptionClientsCount(params))
				.orElse(0L);
		QueryResultVo<List<VoClient>> rsVo = new QueryResultVo<List<VoClient>>();
		rsVo.pageSize = qo.pageSize;
		rsVo.pageCurr = qo.pageCurr;
		rsVo.calculateAndSet(itemTotal, params);
		rsVo.obj = rmOpenCloseValveHistoryMapper.getLargeWaterConsumptionClients(params);
		return rsVo;
	}

	/**
	 * Same flow, using the small water consumption statements.
	 */
	public QueryResultVo<List<VoClient>> getSmallWaterConsumptionClients(WaterConsumptionQO qo) {
		String timeStart = qo.getTimeStart();
		String timeStop = qo.getTimeStop();
		if (timeStart != null && !timeStart.isEmpty()) {
			timeStart = timeStart + " 00:00:00";
		}
		if (timeStop != null && !timeStop.isEmpty()) {
			timeStop = timeStop + " 23:59:59";
		}

		qo.setTimeStart(timeStart);
		qo.setTimeStop(timeStop);
		Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

		Long itemTotal = Optional.ofNullable(rmOpenCloseValveHistoryMapper.getSmallWaterConsumptionClientsCount(params))
				.orElse(0L);
		QueryResultVo<List<VoClient>> rsVo = new QueryResultVo<List<VoClient>>();
		rsVo.pageSize = qo.pageSize;
		rsVo.pageCurr = qo.pageCurr;
		rsVo.calculateAndSet(itemTotal, params);
		rsVo.obj = rmOpenCloseValveHistoryMapper.getSmallWaterConsumptionClients(params);
		return rsVo;
	}

	/**
	 * Same flow, using the large amount spent statements.
	 */
	public QueryResultVo<List<VoClient>> getLargeAmountSpentClients(AmountSpentQO qo) {
		String timeStart = qo.getTimeStart();
		String timeStop = qo.getTimeStop();
		if (timeStart != null && !timeStart.isEmpty()) {
			timeStart = timeStart + " 00:00:00";
		}
		if (timeStop != null && !timeStop.isEmpty()) {
			timeStop = timeStop + " 23:59:59";
		}

		qo.setTimeStart(timeStart);
		qo.setTimeStop(timeStop);
		Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

		Long itemTotal = Optional.ofNullable(rmOpenCloseValveHistoryMapper.getLargeAmountSpentClientsCount(params))
				.orElse(0L);
		QueryResultVo<List<VoClient>> rsVo = new QueryResultVo<List<VoClient>>();
		rsVo.pageSize = qo.pageSize;
		rsVo.pageCurr = qo.pageCurr;
		rsVo.calculateAndSet(itemTotal, params);
		rsVo.obj = rmOpenCloseValveHistoryMapper.getLargeAmountSpentClients(params);
		return rsVo;
	}

	/**
	 * Same flow, using the small amount spent statements.
	 */
	public QueryResultVo<List<VoClient>> getSmallAmountSpentClients(AmountSpentQO qo) {
		String timeStart = qo.getTimeStart();
		String timeStop = qo.getTimeStop();
		if (timeStart != null && !timeStart.isEmpty()) {
			timeStart = timeStart + " 00:00:00";
		}
		if (timeStop != null && !timeStop.isEmpty()) {
			timeStop = timeStop + " 23:59:59";
		}

		qo.setTimeStart(timeStart);
		qo.setTimeStop(timeStop);
		Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

		Long itemTotal = Optional.ofNullable(rmOpenCloseValveHistoryMapper.getSmallAmountSpentClientsCount(params))
				.orElse(0L);
		QueryResultVo<List<VoClient>> rsVo = new QueryResultVo<List<VoClient>>();
		rsVo.pageSize = qo.pageSize;
		rsVo.pageCurr = qo.pageCurr;
		rsVo.calculateAndSet(itemTotal, params);
		rsVo.obj = rmOpenCloseValveHistoryMapper.getSmallAmountSpentClients(params);
		return rsVo;
	}

	/**
	 * Same flow, using the large water duration statements.
	 */
	public QueryResultVo<List<VoClient>> getLargeWaterDurationClients(WaterDurationQO qo) {
		String timeStart = qo.getTimeStart();
		String timeStop = qo.getTimeStop();
		if (timeStart != null && !timeStart.isEmpty()) {
			timeStart = timeStart + " 00:00:00";
		}
		if (timeStop != null && !timeStop.isEmpty()) {
			timeStop = timeStop + " 23:59:59";
		}

		qo.setTimeStart(timeStart);
		qo.setTimeStop(timeStop);
		Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

		Long itemTotal = Optional.ofNullable(rmOpenCloseValveHistoryMapper.getLargeWaterDurationClientsCount(params))
				.orElse(0L);
		QueryResultVo<List<VoClient>> rsVo = new QueryResultVo<List<VoClient>>();
		rsVo.pageSize = qo.pageSize;
		rsVo.pageCurr = qo.pageCurr;
		rsVo.calculateAndSet(itemTotal, params);
		rsVo.obj = rmOpenCloseValveHistoryMapper.getLargeWaterDurationClients(params);
		return rsVo;
	}

	/**
	 * Same flow, using the small water duration statements.
	 */
	public QueryResultVo<List<VoClient>> getSmallWaterDurationClients(WaterDurationQO qo) {
		String timeStart = qo.getTimeStart();
		String timeStop = qo.getTimeStop();
		if (timeStart != null && !timeStart.isEmpty()) {
			timeStart = timeStart + " 00:00:00";
		}
		if (timeStop != null && !timeStop.isEmpty()) {
			timeStop = timeStop + " 23:59:59";
		}

		qo.setTimeStart(timeStart);
		qo.setTimeStop(timeStop);
		Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

		Long itemTotal = Optional.ofNullable(rmOpenCloseValveHistoryMapper.getSmallWaterDurationClientsCount(params))
				.orElse(0L);
		QueryResultVo<List<VoClient>> rsVo = new QueryResultVo<List<VoClient>>();
		rsVo.pageSize = qo.pageSize;
		rsVo.pageCurr = qo.pageCurr;
		rsVo.calculateAndSet(itemTotal, params);
		rsVo.obj = rmOpenCloseValveHistoryMapper.getSmallWaterDurationClients(params);
		return rsVo;
	}

	/**
	 * Unlike the ranking methods, a missing bound here gets a default. The start becomes midnight
	 * today, since LocalDate prints as yyyy-MM-dd, and the stop becomes the current moment. A
	 * query with neither bound therefore covers today up to now.
	 */
	public QueryResultVo<List<VoClientOpenCardCount>> getOpenIcCardClients(CommonQO qo) {
		String timeStart = qo.getTimeStart();
		String timeStop = qo.getTimeStop();
		if (timeStart != null && !timeStart.isEmpty()) {
			timeStart = timeStart + " 00:00:00";
		} else {
			timeStart = LocalDate.now() + " 00:00:00";
		}
		if (timeStop != null && !timeStop.isEmpty()) {
			timeStop = timeStop + " 23:59:59";
		} else {
			// LocalDateTime.toString gives ISO form with a T between date and time and, when
			// nonzero, fractional seconds, so this default does not have the yyyy-MM-dd HH:mm:ss
			// shape that the other branch produces.
			timeStop = LocalDateTime.now().toString();
		}

		qo.setTimeStart(timeStart);
		qo.setTimeStop(timeStop);
		Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

		// The count goes to calculateAndSet exactly as the mapper returns it; no zero default is
		// applied here.
		Long itemTotal = seCardOperateMapper.getOpenIcCardClientsCount(params);
		QueryResultVo<List<VoClientOpenCardCount>> rsVo = new QueryResultVo<List<VoClientOpenCardCount>>();
		rsVo.pageSize = qo.pageSize;
		rsVo.pageCurr = qo.pageCurr;
		rsVo.calculateAndSet(itemTotal, params);
		rsVo.obj = seCardOperateMapper.getOpenIcCardClients(params);
		return rsVo;
	}

	/**
	 * Same time defaults as the IC card opening query, applied to per-client recharge totals.
	 */
	public QueryResultVo<List<VoClientRechargeTotal>> getRechargeTotalClients(CommonQO qo) {
		String timeStart = qo.getTimeStart();
		String timeStop = qo.getTimeStop();
		if (timeStart != null && !timeStart.isEmpty()) {
			timeStart = timeStart + " 00:00:00";
		} else {
			timeStart = LocalDate.now() + " 00:00:00";
		}
		if (timeStop != null && !timeStop.isEmpty()) {
			timeStop = timeStop + " 23:59:59";
		} else {
			timeStop = LocalDateTime.now().toString();
		}

		qo.setTimeStart(timeStart);
		qo.setTimeStop(timeStop);
		Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

		Long itemTotal = seCardOperateMapper.getRechargeTotalClientsCount(params);
		QueryResultVo<List<VoClientRechargeTotal>> rsVo = new QueryResultVo<List<VoClientRechargeTotal>>();
		rsVo.pageSize = qo.pageSize;
		rsVo.pageCurr = qo.pageCurr;
		rsVo.calculateAndSet(itemTotal, params);
		rsVo.obj = seCardOperateMapper.getRechargeTotalClients(params);
		return rsVo;
	}

	/**
	 * Same time defaults as the recharge total query, plus a numeric threshold taken from the
	 * query object.
	 */
	public QueryResultVo<List<VoClientRechargeTotal>> getRechargeTotalGtValueClients(RechargeTotalGtValueQo qo) {
		String timeStart = qo.getTimeStart();
		String timeStop = qo.getTimeStop();
		if (timeStart != null && !timeStart.isEmpty()) {
			timeStart = timeStart + " 00:00:00";
		} else {
			timeStart = LocalDate.now() + " 00:00:00";
		}
		if (timeStop != null && !timeStop.isEmpty()) {
			timeStop = timeStop + " 23:59:59";
		} else {
			timeStop = LocalDateTime.now().toString();
		}

		qo.setTimeStart(timeStart);
		qo.setTimeStop(timeStop);
		// A missing or negative threshold is set to 0.0 before flattening, so the map never
		// carries a negative value; for example, -50 becomes 0.0, while 30 is kept.
		if (null == qo.getValue() || qo.getValue() < 0) {
			qo.setValue(0D);
		}
		Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

		Long itemTotal = seCardOperateMapper.getRechargeTotalGtValueClientsCount(params);
		QueryResultVo<List<VoClientRechargeTotal>> rsVo = new QueryResultVo<List<VoClientRechargeTotal>>();
		rsVo.pageSize = qo.pageSize;
		rsVo.pageCurr = qo.pageCurr;
		rsVo.calculateAndSet(itemTotal, params);
		rsVo.obj = seCardOperateMapper.getRechargeTotalGtValueClients(params);
		return rsVo;
	}

	/**
	 * Splits a year-month string into separate year and month numbers and sets both on the query
	 * object for the mapper.
	 */
	public QueryResultVo<List<VoDayClient>> getDayAmountAndMoney(ClientAmountQO qo) throws ParseException {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String yearMonth = qo.getYearMonth();
		// Appending -01 gives a parseable first-of-month date. The parse-then-format round trip
		// pads single-digit parts, so a month written as 5 comes back as 05. SimpleDateFormat is
		// lenient by default, so a month of 13 rolls into January of the next year instead of
		// failing. A null yearMonth becomes the text null-01, and parse throws a ParseException
		// that this method passes to its caller.
		yearMonth += "-01";
		yearMonth = dateFormat.format(dateFormat.parse(yearMonth));
		// For four-digit years the reformatted text is yyyy-MM-dd, so characters 0 to 3 hold the
		// year and characters 5 and 6 hold the month.
		Integer year = Integer.parseInt(yearMonth.substring(0, 4));
		Integer month = Integer.parseInt(yearMonth.substring(5, 7));

		qo.setYear(year);
		qo.setMonth(month);
		Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

		Long itemTotal = Optional.ofNullable(rmClientAmountDayLastMapper.getDayAmountAndMoneyCount(params)).orElse(0L);
		QueryResultVo<List<VoDayClient>> rsVo = new QueryResultVo<List<VoDayClient>>();
		rsVo.pageSize = qo.pageSize;
		rsVo.pageCurr = qo.pageCurr;
		rsVo.calculateAndSet(itemTotal, params);
		rsVo.obj = rmClientAmountDayLastMapper.getDayAmountAndMoney(params);
		return rsVo;
	}

	/**
	 * Only the year is filled in: a null year becomes the current year from a Calendar in the
	 * default time zone. Month and the other fields pass through as given.
	 */
	public QueryResultVo<List<VoMonthClient>> getMonthAmountAndMoney(ClientAmountQO qo) {
		Calendar calendar = Calendar.getInstance();
		Integer year = Optional.ofNullable(qo.getYear()).orElse(calendar.get(Calendar.YEAR));
		qo.setYear(year);

		Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

		// Null count becomes zero, as in the daily query.
		Long itemTotal = Optional.ofNullable(rmClientAmountDayLastMapper.getMonthAmountAndMoneyCount(params)).orElse(0L);
		QueryResultVo<List<VoMonthClient>> rsVo = new QueryResultVo<List<VoMonthClient>>();
		rsVo.pageSize = qo.pageSize;
		rsVo.pageCurr = qo.pageCurr;
		rsVo.calculateAndSet(itemTotal, params);
		rsVo.obj = rmClientAmountDayLastMapper.getMonthAmountAndMoney(params);
		return rsVo;
	}

	/**
	 * Only a start bound is used here. It is widened to midnight when present, and an empty or
	 * null start is left unchanged. No stop bound is set or defaulted.
	 */
	public QueryResultVo<List<VoClient>> getNotRechargeLastClients(CommonQO qo) {
		String timeStart = qo.getTimeStart();
		if (timeStart != null && !timeStart.isEmpty()) {
			timeStart = timeStart + " 00:00:00";
			qo.setTimeStart(timeStart);
		}
		Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

		Long itemTotal = Optional.ofNullable(rmClientAmountDayLastMapper.getNotRechargeLastClientsCount(params))
				.orElse(0L);
		QueryResultVo<List<VoClient>> rsVo = new QueryResultVo<List<VoClient>>();
		rsVo.pageSize = qo.pageSize;
		rsVo.pageCurr = qo.pageCurr;
		rsVo.calculateAndSet(itemTotal, params);
		rsVo.obj = rmClientAmountDayLastMapper.getNotRechargeLastClients(params);
		return rsVo;
	}
	/**
	 * A missing start defaults to exactly one year before now and a missing stop to now, both as
	 * ISO LocalDateTime strings. Given dates are widened to whole days as in the other methods.
	 */
	public QueryResultVo<List<VoCardUsage>> getClientUsages(CardUsageQO qo) {
		String timeStart = qo.getTimeStart();
		String timeStop = qo.getTimeStop();
		if (timeStart != null && !timeStart.isEmpty()) {
			timeStart = timeStart + " 00:00:00";
		} else {
			timeStart = LocalDateTime.now().minusYears(1L).toString();
		}
		if (timeStop != null && !timeStop.isEmpty()) {
			timeStop = timeStop + " 23:59:59";
		} else {
			timeStop = LocalDateTime.now().toString();
		}

		qo.setTimeStart(timeStart);
		qo.setTimeStop(timeStop);
		Map<String, Object> params = (Map<String, Object>) PojoUtils.generalize(qo);

		// Null count becomes zero, as in the ranking methods.
		Long itemTotal = Optional.ofNullable(seClientMapper.getClientUsagesCount(params))
				.orElse(0L);
		QueryResultVo<List<VoCardUsage>> rsVo = new QueryResultVo<List<VoCardUsage>>();
		rsVo.pageSize = qo.pageSize;
		rsVo.pageCurr = qo.pageCurr;
		rsVo.calculateAndSet(itemTotal, params);
		rsVo.obj = seClientMapper.getClientUsages(params);
		return rsVo;
	}
}
