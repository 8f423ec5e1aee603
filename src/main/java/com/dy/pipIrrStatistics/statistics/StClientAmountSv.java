/*
 * Builds per-client water-usage statistics at three levels. Day figures come from rm client-amount
 * rows within an id range and go into one column triple of the client's row for that month. Month
 * figures are aggregated from those day rows into one triple of the client's row for that year,
 * and year totals are aggregated from the month rows. Each level reads the level below, so for a
 * period statisticsDay must run before statisticsMonth, and statisticsMonth before statisticsYear.
 * Every level loads existing rows, matches them by clientId, fills fields, then inserts when id is
 * null and updates otherwise.
 */
package com.dy.pipIrrStatistics.statistics;

import com.dy.pipIrrGlobal.daoRm.RmClientAmountDayMapper;
import com.dy.pipIrrGlobal.daoSt.StClientAmountDayMapper;
import com.dy.pipIrrGlobal.daoSt.StClientAmountMonthMapper;
import com.dy.pipIrrGlobal.daoSt.StClientAmountYearMapper;
import com.dy.pipIrrGlobal.pojoSt.StClientAmountDay;
import com.dy.pipIrrGlobal.pojoSt.StClientAmountMonth;
import com.dy.pipIrrGlobal.pojoSt.StClientAmountYear;
import com.dy.pipIrrGlobal.voSt.VoClientAmountStatistics;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class StClientAmountSv {

	/**
	 * Source of the per-client figures; its statisticsByClient takes a start and end id rather
	 * than dates, so the period is bounded by ids.
	 */
	@Autowired
	protected RmClientAmountDayMapper rmClientAmountDayDao;
	@Autowired
	protected StClientAmountDayMapper stClientAmountDayDao;
	@Autowired
	protected StClientAmountMonthMapper stClientAmountMonthDao;
	@Autowired
	protected StClientAmountYearMapper stClientAmountYearDao;
	
	/**
	 * Writes one day's figures for each client into the StClientAmountDay row for that client,
	 * year and month, which holds one amount/money/times triple per day of the month. Clients
	 * missing from the source list are left untouched, and a null or empty source list makes the
	 * method do nothing. Example: statisticsDay 15 fills amount15, money15 and times15 and leaves
	 * the other 30 triples as stored.
	 */
	@Transactional
	protected void statisticsDay(Integer statisticsYear, Integer statisticsMonth, Integer statisticsDay, Long statisticsStartId, Long statisticsEndId) {
		// 按照客户编号分组，统计指定区间内每个客户累计用户走水数量、金额、次数
		List<VoClientAmountStatistics> list = rmClientAmountDayDao.statisticsByClient(statisticsStartId, statisticsEndId);
		// The second query is skipped entirely when nothing was aggregated.
		if(list != null && list.size() > 0) {
			// 查询指定年月的数据
			List<StClientAmountDay> listOfDay = stClientAmountDayDao.selectByYearAndMonthAndDay(statisticsYear, statisticsMonth);
			// listOfDay is loaded once before this loop and not refreshed, so a row inserted here
			// is not found again if the same clientId appears later in list.
			for(VoClientAmountStatistics vo : list) {
				// 查询客户指定年月的数据
				StClientAmountDay po = getDayDataOfClient(listOfDay, vo.clientId);
				// No row yet for this client and month: a fresh one starts with id null, which
				// sends it to the insert branch below. clientId, year and month are set only here
				// because a loaded row already carries them.
				if(po == null) {
					po = new StClientAmountDay();
					// 客户编号
					po.clientId = vo.clientId;
					// 统计年
					po.year = statisticsYear;
					// 统计月
					po.month = statisticsMonth;
				}
				// 按日取值
				setValueOfDayOfMonth(statisticsDay, vo, po);
				// A null id means the row came from the constructor above; loaded rows carry their
				// key and are updated in place.
				if(po.id == null)
					stClientAmountDayDao.insert(po); // 新增
				else
					stClientAmountDayDao.updateByPrimaryKeySelective(po); // 修改
			}
		}
	}

	/**
	 * Rolls the day rows of one year and month into each client's StClientAmountMonth row for that
	 * year, which holds one amount/money/times triple per month. Example: statisticsMonth 3 writes
	 * amount3, money3 and times3. The id range parameters are not read here; the aggregate comes
	 * only from stClientAmountDayDao.statisticsByClient(year, month).
	 */
	@Transactional
	protected void statisticsMonth(Integer statisticsYear, Integer statisticsMonth, Long statisticsStartId, Long statisticsEndId) {
		// 按照客户编号、年、月分组，统计每个客户每月累计用户走水数量、金额、次数
		List<VoClientAmountStatistics> list = stClientAmountDayDao.statisticsByClient(statisticsYear, statisticsMonth);
		if(list != null && list.size() > 0) {
			// 查询指定年的数据
			List<StClientAmountMonth> listOfMonth = stClientAmountMonthDao.selectByYear(statisticsYear);
			for(VoClientAmountStatistics vo : list) {
				// 查询客户指定年的数据
				StClientAmountMonth po = getMonthDataOfClient(listOfMonth, vo.clientId);
				// Unlike the day level, clientId and year are assigned below for new and loaded
				// rows alike. A loaded row already has the same clientId because it was matched by
				// that value among the rows selectByYear returned.
				if(po == null) {
					po = new StClientAmountMonth();
				}
				// 客户编号
				po.clientId = vo.clientId;
				// 统计年
				po.year = statisticsYear;
				// 按月取值
				setValueOfMonthOfYear(statisticsMonth, vo, po);
				// New rows are inserted; loaded rows go through updateByPrimaryKey, whereas the
				// day level uses updateByPrimaryKeySelective.
				if(po.id == null)
					stClientAmountMonthDao.insert(po); // 新增
				else
					stClientAmountMonthDao.updateByPrimaryKey(po); // 修改
			}
		}
	}

	/**
	 * Sets each client's yearly total from the month rows of statisticsYear. The row holds a
	 * single amount/money/times triple, so every run replaces it with the current aggregate
	 * instead of filling one slot.
	 */
	@Transactional
	protected void statisticsYear(Integer statisticsYear) {
		// 按照客户编号、年分组，统计每个客户每年累计用户走水数量、金额、次数
		List<VoClientAmountStatistics> list = stClientAmountMonthDao.statisticsByClient(statisticsYear);
		if(list != null && list.size() > 0) {
			// 查询指定年的数据
			List<StClientAmountYear> listOfYear = stClientAmountYearDao.selectByYear(statisticsYear);
			for(VoClientAmountStatistics vo : list) {
				// 查询客户指定年的数据
				StClientAmountYear po = getYearDataOfClient(listOfYear, vo.clientId);
				if(po == null) {
					po = new StClientAmountYear();
				}
				// 客户编号
				po.clientId = vo.clientId;
				// 统计年
				po.year = statisticsYear;
				// 按年取值
				po.amount = vo.amount; // 累计用户走水水量
				po.money = vo.money; // 累计用户走水金额
				po.times = vo.times; // 累计用户走水次数
				if(po.id == null)
					stClientAmountYearDao.insert(po); // 新增
				else
					stClientAmountYearDao.updateByPrimaryKey(po); // 修改
			}
		}
	}

	/////////////////////////////////////////////////
	/////////////////  工具方法
	/////////////////////////////////////////////////

	// 查询客户指定年月的数据
	private StClientAmountDay getDayDataOfClient(List<StClientAmountDay> list, Long clientId) {
		// Linear scan that returns the first row whose clientId matches. It returns null for a
		// null or empty list or when nothing matches, and callers treat null as a new row.
		if(list != null && list.size() > 0) {
			for(StClientAmountDay po : list) {
				// Comparing longValue() avoids == on boxed Long, which compares references and
				// fails for values outside the small-value cache. A null clientId on the row or
				// the argument throws NullPointerException here.
				if(po.clientId.longValue() == clientId.longValue()) {
					return po;
				}
			}
		}
		return null;
	}
	// 查询客户指定年的数据
	private StClientAmountMonth getMonthDataOfClient(List<StClientAmountMonth> list, Long clientId) {
		// Same first-match scan as getDayDataOfClient, over the month rows of one year.
		if(list != null && list.size() > 0) {
			for(StClientAmountMonth po : list) {
				if(po.clientId.longValue() == clientId.longValue()) {
					return po;
				}
			}
		}
		return null;
	}
	// 查询客户指定年的数据
	private StClientAmountYear getYearDataOfClient(List<StClientAmountYear> list, Long clientId) {
		// Same first-match scan, over the year rows.
		if(list != null && list.size() > 0) {
			for(StClientAmountYear po : list) {
				if(po.clientId.longValue() == clientId.longValue()) {
					return po;
				}
			}
		}
		return null;
	}
	
	// 设置按日数据
	private void setValueOfDayOfMonth(Integer statisticsDay, VoClientAmountStatistics vo, StClientAmountDay po) {
		// The switch unboxes the Integer, so a null day throws NullPointerException. Days outside
		// 1..31 reach default and leave po unchanged, yet statisticsDay still inserts or updates
		// the row afterwards.
		switch (statisticsDay) {
		case 1:
			po.amount1 = vo.amount; // 累计用户走水水量
			po.money1 = vo.money; // 累计用户走水金额
			po.times1 = vo.times; // 累计用户走水次数
			break;
		case 2:
			po.amount2 = vo.amount; // 累计用户走水水量
			po.money2 = vo.money; // 累计用户走水金额
			po.times2 = vo.times; // 累计用户走水次数
			break;
		case 3:
			po.amount3 = vo.amount; // 累计用户走水水量
			po.money3 = vo.money; // 累计用户走水金额
			po.times3 = vo.times; // 累计用户走水次数
			break;
		case 4:
			po.amount4 = vo.amount; // 累计用户走水水量
			po.money4 = vo.money; // 累计用户走水金额
			po.times4 = vo.times; // 累计用户走水次数
			break;
		case 5:
			po.amount5 = vo.amount; // 累计用户走水水量
			po.money5 = vo.money; // 累计用户走水金额
			po.times5 = vo.times; // 累计用户走水次数
			break;
		case 6:
			po.amount6 = vo.amount; // 累计用户走水水量
			po.money6 = vo.money; // 累计用户走水金额
			po.times6 = vo.times; // 累计用户走水次数
			break;
		case 7:
			po.amount7 = vo.amount; // 累计用户走水水量
			po.money7 = vo.money; // 累计用户走水金额
			po.times7 = vo.times; // 累计用户走水次数
			break;
		case 8:
			po.amount8 = vo.amount; // 累计用户走水水量
			po.money8 = vo.money; // 累计用户走水金额
			po.times8 = vo.times; // 累计用户走水次数
			break;
		case 9:
			po.amount9 = vo.amount; // 累计用户走水水量
			po.money9 = vo.money; // 累计用户走水金额
			po.times9 = vo.times; // 累计用户走水次数
			break;
		case 10:
			po.amount10 = vo.amount; // 累计用户走水水量
			po.money10 = vo.money; // 累计用户走水金额
			po.times10 = vo.times; // 累计用户走水次数
			break;
		case 11:
			po.amount11 = vo.amount; // 累计用户走水水量
			po.money11 = vo.money; // 累计用户走水金额
			po.times11 = vo.times; // 累计用户走水次数
			break;
		case 12:
			po.amount12 = vo.amount; // 累计用户走水水量
			po.money12 = vo.money; // 累计用户走水金额
			po.times12 = vo.times; // 累计用户走水次数
			break;
		case 13:
			po.amount13 = vo.amount; // 累计用户走水水量
			po.money13 = vo.money; // 累计用户走水金额
			po.times13 = vo.times; // 累计用户走水次数
			break;
		case 14:
			po.amount14 = vo.amount; // 累计用户走水水量
			po.money14 = vo.money; // 累计用户走水金额
			po.times14 = vo.times; // 累计用户走水次数
			break;
		case 15:
			po.amount15 = vo.amount; // 累计用户走水水量
			po.money15 = vo.money; // 累计用户走水金额
			po.times15 = vo.times; // 累计用户走水次数
			break;
		case 16:
			po.amount16 = vo.amount; // 累计用户走水水量
			po.money16 = vo.money; // 累计用户走水金额
			po.times16 = vo.times; // 累计用户走水次数
			break;
		case 17:
			po.amount17 = vo.amount; // 累计用户走水水量
			po.money17 = vo.money; // 累计用户走水金额
			po.times17 = vo.times; // 累计用户走水次数
			break;
		case 18:
			po.amount18 = vo.amount; // 累计用户走水水量
			po.money18 = vo.money; // 累计用户走水金额
			po.times18 = vo.times; // 累计用户走水次数
			break;
		case 19:
			po.amount19 = vo.amount; // 累计用户走水水量
			po.money19 = vo.money; // 累计用户走水金额
			po.times19 = vo.times; // 累计用户走水次数
			break;
		case 20:
			po.amount20 = vo.amount; // 累计用户走水水量
			po.money20 = vo.money; // 累计用户走水金额
			po.times20 = vo.times; // 累计用户走水次数
			break;
		case 21:
			po.amount21 = vo.amount; // 累计用户走水水量
			po.money21 = vo.money; // 累计用户走水金额
			po.times21 = vo.times; // 累计用户走水次数
			break;
		case 22:
			po.amount22 = vo.amount; // 累计用户走水水量
			po.money22 = vo.money; // 累计用户走水金额
			po.times22 = vo.times; // 累计用户走水次数
			break;
		case 23:
			po.amount23 = vo.amount; // 累计用户走水水量
			po.money23 = vo.money; // 累计用户走水金额
			po.times23 = vo.times; // 累计用户走水次数
			break;
		case 24:
			po.amount24 = vo.amount; // 累计用户走水水量
			po.money24 = vo.money; // 累计用户走水金额
			po.times24 = vo.times; // 累计用户走水次数
			break;
		case 25:
			po.amount25 = vo.amount; // 累计用户走水水量
			po.money25 = vo.money; // 累计用户走水金额
			po.times25 = vo.times; // 累计用户走水次数
			break;
		case 26:
			po.amount26 = vo.amount; // 累计用户走水水量
			po.money26 = vo.money; // 累计用户走水金额
			po.times26 = vo.times; // 累计用户走水次数
			break;
		case 27:
			po.amount27 = vo.amount; // 累计用户走水水量
			po.money27 = vo.money; // 累计用户走水金额
			po.times27 = vo.times; // 累计用户走水次数
			break;
		case 28:
			po.amount28 = vo.amount; // 累计用户走水水量
			po.money28 = vo.money; // 累计用户走水金额
			po.times28 = vo.times; // 累计用户走水次数
			break;
		case 29:
			po.amount29 = vo.amount; // 累计用户走水水量
			po.money29 = vo.money; // 累计用户走水金额
			po.times29 = vo.times; // 累计用户走水次数
			break;
		case 30:
			po.amount30 = vo.amount; // 累计用户走水水量
			po.money30 = vo.money; // 累计用户走水金额
			po.times30 = vo.times; // 累计用户走水次数
			break;
		case 31:
			po.amount31 = vo.amount; // 累计用户走水水量
			po.money31 = vo.money; // 累计用户走水金额
			po.times31 = vo.times; // 累计用户走水次数
			break;
		default:
			break;
		}
	}
	// 设置按月数据
	private void setValueOfMonthOfYear(Integer statisticsMonth, VoClientAmountStatistics vo, StClientAmountMonth po) {
		// Same slot mapping for months 1..12; a null month throws NullPointerException, and any
		// other value leaves po unchanged while statisticsMonth still writes the row.
		switch (statisticsMonth) {
		case 1:
			po.amount1 = vo.amount; // 累计用户走水水量
			po.money1 = vo.money; // 累计用户走水金额
			po.times1 = vo.times; // 累计用户走水次数
			break;
		case 2:
			po.amount2 = vo.amount; // 累计用户走水水量
			po.money2 = vo.money; // 累计用户走水金额
			po.times2 = vo.times; // 累计用户走水次数
			break;
		case 3:
			po.amount3 = vo.amount; // 累计用户走水水量
			po.money3 = vo.money; // 累计用户走水金额
			po.times3 = vo.times; // 累计用户走水次数
			break;
		case 4:
			po.amount4 = vo.amount; // 累计用户走水水量
			po.money4 = vo.money; // 累计用户走水金额
			po.times4 = vo.times; // 累计用户走水次数
			break;
		case 5:
			po.amount5 = vo.amount; // 累计用户走水水量
			po.money5 = vo.money; // 累计用户走水金额
			po.times5 = vo.times; // 累计用户走水次数
			break;
		case 6:
			po.amount6 = vo.amount; // 累计用户走水水量
			po.money6 = vo.money; // 累计用户走水金额
			po.times6 = vo.times; // 累计用户走水次数
			break;
		case 7:
			po.amount7 = vo.amount; // 累计用户走水水量
			po.money7 = vo.money; // 累计用户走水金额
			po.times7 = vo.times; // 累计用户走水次数
			break;
		case 8:
			po.amount8 = vo.amount; // 累计用户走水水量
			po.money8 = vo.money; // 累计用户走水金额
			po.times8 = vo.times; // 累计用户走水次数
			break;
		case 9:
			po.amount9 = vo.amount; // 累计用户走水水量
			po.money9 = vo.money; // 累计用户走水金额
			po.times9 = vo.times; // 累计用户走水次数
			break;
		case 10:
			po.amount10 = vo.amount; // 累计用户走水水量
			po.money10 = vo.money; // 累计用户走水金额
			po.times10 = vo.times; // 累计用户走水次数
			break;
		case 11:
			po.amount11 = vo.amount; // 累计用户走水水量
			po.money11 = vo.money; // 累计用户走水金额
			po.times11 = vo.times; // 累计用户走水次数
			break;
		case 12:
			po.amount12 = vo.amount; // 累计用户走水水量
			po.money12 = vo.money; // 累计用户走水金额
			po.times12 = vo.times; // 累计用户走水次数
			break;
		default:
			break;
		}
	}

}
