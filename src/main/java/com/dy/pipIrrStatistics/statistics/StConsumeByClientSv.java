/*
 * Builds per-client consumption statistics at three levels. Day figures aggregated from valve
 * open/close history between two dates go into one column pair of the client's row for that month.
 * Month figures aggregated from those day rows go into one pair of the client's row for that year,
 * and year totals come from the month rows. Each level reads the one below, so for a period the
 * day run must come before the month run and the month run before the year run. At every level the
 * money aggregate is stored in the amount columns and the count in the times columns.
 */
package com.dy.pipIrrStatistics.statistics;

import com.dy.pipIrrGlobal.daoRm.RmOpenCloseValveHistoryMapper;
import com.dy.pipIrrGlobal.daoSt.StConsumeClientDayMapper;
import com.dy.pipIrrGlobal.daoSt.StConsumeClientMonthMapper;
import com.dy.pipIrrGlobal.daoSt.StConsumeClientYearMapper;
import com.dy.pipIrrGlobal.pojoSt.StConsumeClientDay;
import com.dy.pipIrrGlobal.pojoSt.StConsumeClientMonth;
import com.dy.pipIrrGlobal.pojoSt.StConsumeClientYear;
import com.dy.pipIrrGlobal.voSt.VoClientConsumeStatistics;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class StConsumeByClientSv {

	/**
	 * Queried with the start and end dates of the period, grouped per client.
	 */
	@Autowired
	protected RmOpenCloseValveHistoryMapper rmOpenCloseValveHistoryMapper;
	@Autowired
	protected StConsumeClientDayMapper stConsumeClientDayMapper;
	@Autowired
	protected StConsumeClientMonthMapper stConsumeClientMonthMapper;
	@Autowired
	protected StConsumeClientYearMapper stConsumeClientYearMapper;
	
	/**
	 * Unlike StClientAmountSv, existing rows are looked up with one query per client inside the
	 * loop. Each client therefore costs one select plus one insert or update. A null or empty
	 * source list makes the method do nothing.
	 */
	@Transactional
	protected void statisticsDay(Integer statisticsYear, Integer statisticsMonth, Integer statisticsDay, Date statisticsStartDt, Date statisticsEndDt) {
		// 按照客户编号分组，统计指定区间内每个客户累计总消费金额、次数
		List<VoClientConsumeStatistics> list = rmOpenCloseValveHistoryMapper.statisticsByClient(statisticsStartDt, statisticsEndDt);
		if(list != null && list.size() > 0) {
			for(VoClientConsumeStatistics vo : list) {
				// 查询客户指定年月的数据
				List<StConsumeClientDay> listOfDay = stConsumeClientDayMapper.selectByClientAndYearAndMonth(vo.clientId, statisticsYear, statisticsMonth);
				StConsumeClientDay po = null;
				// Only the first row is used when the query returns several; null and empty
				// results both fall through to creating a new row.
				if(listOfDay != null && listOfDay.size() > 0) {
					po = listOfDay.get(0);
				}
				// A new row gets clientId, year and month here; its id stays null, which selects
				// the insert branch below.
				if(po == null) {
					po = new StConsumeClientDay();
					// 客户编号
					po.clientId = vo.clientId;
					// 统计年
					po.year = statisticsYear;
					// 统计月
					po.month = statisticsMonth;
				}
				// 按日取值
				setValueOfDayOfMonth(statisticsDay, vo, po);
				// Loaded rows carry their id and are updated with updateByPrimaryKeySelective, as
				// at the other two levels of this class.
				if(po.id == null)
					stConsumeClientDayMapper.insert(po); // 新增
				else
					stConsumeClientDayMapper.updateByPrimaryKeySelective(po); // 修改
			}
		}
	}

	/**
	 * Rolls the day rows of one year and month into each client's StConsumeClientMonth row for
	 * that year. Example: statisticsMonth 7 sets amount7 from the aggregate's money and times7
	 * from its times.
	 */
	@Transactional
	protected void statisticsMonth(Integer statisticsYear, Integer statisticsMonth) {
		// 按照客户编号、年、月分组，统计每个客户每月累计总消费金额、次数
		List<VoClientConsumeStatistics> list = stConsumeClientDayMapper.statisticsByClient(statisticsYear, statisticsMonth);
		if(list != null && list.size() > 0) {
			for(VoClientConsumeStatistics vo : list) {
				// 查询客户指定年的数据
				List<StConsumeClientMonth> listOfMonth = stConsumeClientMonthMapper.selectByClientAndYear(vo.clientId, statisticsYear);
				StConsumeClientMonth po = null;
				// Same first-row rule as the day level.
				if(listOfMonth != null && listOfMonth.size() > 0) {
					po = listOfMonth.get(0);
				}
				if(po == null) {
					po = new StConsumeClientMonth();
					// 客户编号
					po.clientId = vo.clientId;
					// 统计年
					po.year = statisticsYear;
				}
				// 按月取值
				setValueOfMonthOfYear(statisticsMonth, vo, po);
				if(po.id == null)
					stConsumeClientMonthMapper.insert(po); // 新增
				else
					stConsumeClientMonthMapper.updateByPrimaryKeySelective(po); // 修改
			}
		}
	}

	/**
	 * Writes each client's total for statisticsYear, aggregated from the month rows, into a single
	 * amount/times pair. Each run replaces the previous total instead of filling one slot.
	 */
	@Transactional
	protected void statisticsYear(Integer statisticsYear) {
		// 按照客户编号、年分组，统计每个客户每年累计总消费金额、次数
		List<VoClientConsumeStatistics> list = stConsumeClientMonthMapper.statisticsByClient(statisticsYear);
		if(list != null && list.size() > 0) {
			for(VoClientConsumeStatistics vo : list) {
				// 查询客户指定年的数据
				List<StConsumeClientYear> listOfYear = stConsumeClientYearMapper.selectByClientAndYear(vo.clientId, statisticsYear);
				StConsumeClientYear po = null;
				if(listOfYear != null && listOfYear.size() > 0) {
					po = listOfYear.get(0);
				}
				if(po == null) {
					po = new StConsumeClientYear();
					// 客户编号
					po.clientId = vo.clientId;
					// 统计年
					po.year = statisticsYear;
				}
				// 按年取值
				setValueOfYear(vo, po);
				if(po.id == null)
					stConsumeClientYearMapper.insert(po); // 新增
				else
					stConsumeClientYearMapper.updateByPrimaryKeySelective(po); // 修改
			}
		}
	}

	/////////////////////////////////////////////////
	/////////////////  工具方法
	/////////////////////////////////////////////////

	// 设置按日数据
	private void setValueOfDayOfMonth(Integer statisticsDay, VoClientConsumeStatistics vo, StConsumeClientDay po) {
		// The switch unboxes the Integer, so a null day throws NullPointerException. Values
		// outside 1..31 reach default and leave po unchanged, while statisticsDay still writes the
		// row. Example: day 9 sets amount9 = vo.money and times9 = vo.times.
		switch (statisticsDay) {
		case 1:
			po.amount1 = vo.money; // 总消费金额
			po.times1 = vo.times; // 消费次数
			break;
		case 2:
			po.amount2 = vo.money; // 总消费金额
			po.times2 = vo.times; // 消费次数
			break;
		case 3:
			po.amount3 = vo.money; // 总消费金额
			po.times3 = vo.times; // 消费次数
			break;
		case 4:
			po.amount4 = vo.money; // 总消费金额
			po.times4 = vo.times; // 消费次数
			break;
		case 5:
			po.amount5 = vo.money; // 总消费金额
			po.times5 = vo.times; // 消费次数
			break;
		case 6:
			po.amount6 = vo.money; // 总消费金额
			po.times6 = vo.times; // 消费次数
			break;
		case 7:
			po.amount7 = vo.money; // 总消费金额
			po.times7 = vo.times; // 消费次数
			break;
		case 8:
			po.amount8 = vo.money; // 总消费金额
			po.times8 = vo.times; // 消费次数
			break;
		case 9:
			po.amount9 = vo.money; // 总消费金额
			po.times9 = vo.times; // 消费次数
			break;
		case 10:
			po.amount10 = vo.money; // 总消费金额
			po.times10 = vo.times; // 消费次数
			break;
		case 11:
			po.amount11 = vo.money; // 总消费金额
			po.times11 = vo.times; // 消费次数
			break;
		case 12:
			po.amount12 = vo.money; // 总消费金额
			po.times12 = vo.times; // 消费次数
			break;
		case 13:
			po.amount13 = vo.money; // 总消费金额
			po.times13 = vo.times; // 消费次数
			break;
		case 14:
			po.amount14 = vo.money; // 总消费金额
			po.times14 = vo.times; // 消费次数
			break;
		case 15:
			po.amount15 = vo.money; // 总消费金额
			po.times15 = vo.times; // 消费次数
			break;
		case 16:
			po.amount16 = vo.money; // 总消费金额
			po.times16 = vo.times; // 消费次数
			break;
		case 17:
			po.amount17 = vo.money; // 总消费金额
			po.times17 = vo.times; // 消费次数
			break;
		case 18:
			po.amount18 = vo.money; // 总消费金额
			po.times18 = vo.times; // 消费次数
			break;
		case 19:
			po.amount19 = vo.money; // 总消费金额
			po.times19 = vo.times; // 消费次数
			break;
		case 20:
			po.amount20 = vo.money; // 总消费金额
			po.times20 = vo.times; // 消费次数
			break;
		case 21:
			po.amount21 = vo.money; // 总消费金额
			po.times21 = vo.times; // 消费次数
			break;
		case 22:
			po.amount22 = vo.money; // 总消费金额
			po.times22 = vo.times; // 消费次数
			break;
		case 23:
			po.amount23 = vo.money; // 总消费金额
			po.times23 = vo.times; // 消费次数
			break;
		case 24:
			po.amount24 = vo.money; // 总消费金额
			po.times24 = vo.times; // 消费次数
			break;
		case 25:
			po.amount25 = vo.money; // 总消费金额
			po.times25 = vo.times; // 消费次数
			break;
		case 26:
			po.amount26 = vo.money; // 总消费金额
			po.times26 = vo.times; // 消费次数
			break;
		case 27:
			po.amount27 = vo.money; // 总消费金额
			po.times27 = vo.times; // 消费次数
			break;
		case 28:
			po.amount28 = vo.money; // 总消费金额
			po.times28 = vo.times; // 消费次数
			break;
		case 29:
			po.amount29 = vo.money; // 总消费金额
			po.times29 = vo.times; // 消费次数
			break;
		case 30:
			po.amount30 = vo.money; // 总消费金额
			po.times30 = vo.times; // 消费次数
			break;
		case 31:
			po.amount31 = vo.money; // 总消费金额
			po.times31 = vo.times; // 消费次数
			break;
		default:
			break;
		}
	}
	// 设置按月数据
	private void setValueOfMonthOfYear(Integer statisticsMonth, VoClientConsumeStatistics vo, StConsumeClientMonth po) {
		// Same slot mapping for months 1..12; a null month throws NullPointerException, and other
		// values leave po unchanged.
		switch (statisticsMonth) {
		case 1:
			po.amount1 = vo.money; // 总消费金额
			po.times1 = vo.times; // 消费次数
			break;
		case 2:
			po.amount2 = vo.money; // 总消费金额
			po.times2 = vo.times; // 消费次数
			break;
		case 3:
			po.amount3 = vo.money; // 总消费金额
			po.times3 = vo.times; // 消费次数
			break;
		case 4:
			po.amount4 = vo.money; // 总消费金额
			po.times4 = vo.times; // 消费次数
			break;
		case 5:
			po.amount5 = vo.money; // 总消费金额
			po.times5 = vo.times; // 消费次数
			break;
		case 6:
			po.amount6 = vo.money; // 总消费金额
			po.times6 = vo.times; // 消费次数
			break;
		case 7:
			po.amount7 = vo.money; // 总消费金额
			po.times7 = vo.times; // 消费次数
			break;
		case 8:
			po.amount8 = vo.money; // 总消费金额
			po.times8 = vo.times; // 消费次数
			break;
		case 9:
			po.amount9 = vo.money; // 总消费金额
			po.times9 = vo.times; // 消费次数
			break;
		case 10:
			po.amount10 = vo.money; // 总消费金额
			po.times10 = vo.times; // 消费次数
			break;
		case 11:
			po.amount11 = vo.money; // 总消费金额
			po.times11 = vo.times; // 消费次数
			break;
		case 12:
			po.amount12 = vo.money; // 总消费金额
			po.times12 = vo.times; // 消费次数
			break;
		default:
			break;
		}
	}
	// 设置按年数据
	private void setValueOfYear(VoClientConsumeStatistics vo, StConsumeClientYear po) {
		// The year row keeps money in its amount field, matching the day and month levels.
		po.amount = vo.money; // 总消费金额
		po.times = vo.times; // 消费次数
	}

}
