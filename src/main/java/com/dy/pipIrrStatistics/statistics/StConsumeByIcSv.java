/*
 * Builds per-card consumption statistics, keyed by client and card, at three levels: a month row
 * with one amount/times column pair per day, a year row with one pair per month, and a single
 * yearly total. statisticsDay aggregates valve open/close history inside a time window.
 * statisticsMonth aggregates through the day mapper, and statisticsYear through the month mapper.
 * Each level therefore reads what the level below stores, so a period's figures are only current
 * when the calls run day, then month, then year. Every level loads the existing row for its key or
 * builds a new one, fills the value, then inserts or updates depending on whether the row has an
 * id.
 */
package com.dy.pipIrrStatistics.statistics;

import com.dy.pipIrrGlobal.daoRm.RmOpenCloseValveHistoryMapper;
import com.dy.pipIrrGlobal.daoSt.StConsumeIcDayMapper;
import com.dy.pipIrrGlobal.daoSt.StConsumeIcMonthMapper;
import com.dy.pipIrrGlobal.daoSt.StConsumeIcYearMapper;
import com.dy.pipIrrGlobal.pojoSt.StConsumeIcDay;
import com.dy.pipIrrGlobal.pojoSt.StConsumeIcMonth;
import com.dy.pipIrrGlobal.pojoSt.StConsumeIcYear;
import com.dy.pipIrrGlobal.voSt.VoIcConsumeStatistics;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class StConsumeByIcSv {
    /**
     * Supplies the per-client, per-card aggregates for the day level, queried by start and end
     * time.
     */
    @Autowired
    protected RmOpenCloseValveHistoryMapper rmOpenCloseValveHistoryMapper;
    @Autowired
    protected StConsumeIcDayMapper stConsumeIcDayMapper;
    @Autowired
    protected StConsumeIcMonthMapper stConsumeIcMonthMapper;
    @Autowired
    protected StConsumeIcYearMapper stConsumeIcYearMapper;

    /**
     * Writes one day's figures into the row for each client and card returned for the window,
     * keyed by client, card, year and month, using the column pair picked by statisticsDay. The
     * other days' columns of a loaded row keep whatever they held. For example, statisticsDay 17
     * fills only amount17 and times17.
     */
    @Transactional
    protected void statisticsDay(Integer statisticsYear, Integer statisticsMonth, Integer statisticsDay
            , Date statisticsStartDt, Date statisticsEndDt) {
        List<VoIcConsumeStatistics> list = rmOpenCloseValveHistoryMapper.statisticsByIc(statisticsStartDt, statisticsEndDt);
        // A null or empty result writes nothing, and a card that is missing from the result keeps
        // its old values for that day.
        if (list != null && list.size() > 0) {
            for (VoIcConsumeStatistics vo : list) {
                // At most one row per client, card, year and month is expected; if several come
                // back, only the first is read and updated.
                List<StConsumeIcDay> listOfDay = stConsumeIcDayMapper.selectByClientAndCardAndYearAndMonth(vo.clientId, vo.cardId, statisticsYear, statisticsMonth);
                StConsumeIcDay po = null;
                if (listOfDay != null && listOfDay.size() > 0) {
                    po = listOfDay.get(0);
                }
                // Key fields are set only on a newly built row; a loaded row keeps its own.
                if (po == null) {
                    po = new StConsumeIcDay();
                    po.clientId = vo.clientId;
                    po.cardId = vo.cardId;
                    po.year = statisticsYear;
                    po.month = statisticsMonth;
                }
                // A null statisticsDay throws NullPointerException when the switch unboxes it. A
                // value outside 1 to 31 matches no case, so the row is still saved without any day
                // value.
                setValueOfDayOfMonth(statisticsDay, vo, po);

                // A row built above has no id and is inserted; a loaded one is updated by primary
                // key through the selective mapper call.
                if (po.id == null) {
                    stConsumeIcDayMapper.insert(po);
                } else {
                    stConsumeIcDayMapper.updateByPrimaryKeySelective(po);
                }
            }
        }
    }

    /**
     * Applies the same pattern one level up: the day mapper's aggregates for the year and month go
     * into the per-month columns of the client, card and year row, so month 3 fills amount3 and
     * times3. Because it reads day rows, the day statistics for that month must have run first.
     */
    @Transactional
    protected void statisticsMonth(Integer statisticsYear, Integer statisticsMonth) {
        List<VoIcConsumeStatistics> list = stConsumeIcDayMapper.statisticsByIc(statisticsYear, statisticsMonth);
        if (list != null && list.size() > 0) {
            for (VoIcConsumeStatistics vo : list) {
                // Only the first row found for a client, card and year is used.
                List<StConsumeIcMonth> listOfMonth = stConsumeIcMonthMapper.selectByClientAndCardAndYear(vo.clientId, vo.cardId, statisticsYear);
                StConsumeIcMonth po = null;
                if (listOfMonth != null && listOfMonth.size() > 0) {
                    po = listOfMonth.get(0);
                }
                if (po == null) {
                    po = new StConsumeIcMonth();
                    po.clientId = vo.clientId;
                    po.cardId = vo.cardId;
                    po.year = statisticsYear;
                }
                setValueOfMonthOfYear(statisticsMonth, vo, po);

                if (po.id == null) {
                    stConsumeIcMonthMapper.insert(po);
                } else {
                    stConsumeIcMonthMapper.updateByPrimaryKeySelective(po);
                }
            }
        }
    }

    /**
     * Turns the month mapper's aggregates for the year into the single amount and times of each
     * client, card and year row. The month statistics for that year must therefore run before it.
     */
    @Transactional
    protected void statisticsYear(Integer statisticsYear) {
        List<VoIcConsumeStatistics> list = stConsumeIcMonthMapper.statisticsByIc(statisticsYear);
        if (list != null && list.size() > 0) {
            for (VoIcConsumeStatistics vo : list) {
                List<StConsumeIcYear> listOfYear = stConsumeIcYearMapper.selectByClientAndCardAndYear(vo.clientId, vo.cardId, statisticsYear);
                StConsumeIcYear po = null;
                if (listOfYear != null && listOfYear.size() > 0) {
                    po = listOfYear.get(0);
                }
                if (po == null) {
                    po = new StConsumeIcYear();
                    po.clientId = vo.clientId;
                    po.cardId = vo.cardId;
                    po.year = statisticsYear;
                }
                setValueOfYear(vo, po);

                if (po.id == null) {
                    stConsumeIcYearMapper.insert(po);
                } else {
                    stConsumeIcYearMapper.updateByPrimaryKeySelective(po);
                }
            }
        }
    }

    /**
     * Maps a day of the month to its numbered field pair, so 31 goes to amount31 and times31.
     * Values are assigned, not added, so rerunning the same day replaces that day's figures
     * instead of doubling them.
     */
    private void setValueOfDayOfMonth(Integer statisticsDay, VoIcConsumeStatistics vo, StConsumeIcDay po) {
        switch (statisticsDay) {
            case 1:
                po.amount1 = vo.amount;
                po.times1 = vo.times;
                break;
            case 2:
                po.amount2 = vo.amount;
                po.times2 = vo.times;
                break;
            case 3:
                po.amount3 = vo.amount;
                po.times3 = vo.times;
                break;
            case 4:
                po.amount4 = vo.amount;
                po.times4 = vo.times;
                break;
            case 5:
                po.amount5 = vo.amount;
                po.times5 = vo.times;
                break;
            case 6:
                po.amount6 = vo.amount;
                po.times6 = vo.times;
                break;
            case 7:
                po.amount7 = vo.amount;
                po.times7 = vo.times;
                break;
            case 8:
                po.amount8 = vo.amount;
                po.times8 = vo.times;
                break;
            case 9:
                po.amount9 = vo.amount;
                po.times9 = vo.times;
                break;
            case 10:
                po.amount10 = vo.amount;
                po.times10 = vo.times;
                break;
            case 11:
                po.amount11 = vo.amount;
                po.times11 = vo.times;
                break;
            case 12:
                po.amount12 = vo.amount;
                po.times12 = vo.times;

                break;
            case 13:
                po.amount13 = vo.amount;
                po.times13 = vo.times;
                break;
            case 14:
                po.amount14 = vo.amount;
                po.times14 = vo.times;
                break;
            case 15:
                po.amount15 = vo.amount;
                po.times15 = vo.times;
                break;
            case 16:
                po.amount16 = vo.amount;
                po.times16 = vo.times;
                break;
            case 17:
                po.amount17 = vo.amount;
                po.times17 = vo.times;
                break;
            case 18:
                po.amount18 = vo.amount;
                po.times18 = vo.times;
                break;
            case 19:
                po.amount19 = vo.amount;
                po.times19 = vo.times;
                break;
            case 20:
                po.amount20 = vo.amount;
                po.times20 = vo.times;
                break;
            case 21:
                po.amount21 = vo.amount;
                po.times21 = vo.times;
                break;
            case 22:
                po.amount22 = vo.amount;
                po.times22 = vo.times;
                break;
            case 23:
                po.amount23 = vo.amount;
                po.times23 = vo.times;
                break;
            case 24:
                po.amount24 = vo.amount;
                po.times24 = vo.times;
                break;
            case 25:
                po.amount25 = vo.amount;
                po.times25 = vo.times;
                break;
            case 26:
                po.amount26 = vo.amount;
                po.times26 = vo.times;
                break;
            case 27:
                po.amount27 = vo.amount;
                po.times27 = vo.times;
                break;
            case 28:
                po.amount28 = vo.amount;
                po.times28 = vo.times;
                break;
            case 29:
                po.amount29 = vo.amount;
                po.times29 = vo.times;
                break;
            case 30:
                po.amount30 = vo.amount;
                po.times30 = vo.times;
                break;
            case 31:
                po.amount31 = vo.amount;
                po.times31 = vo.times;
                break;
        }
    }

    /**
     * Uses the same mapping for months 1 to 12; any other value, such as 13, leaves the row's
     * month columns as they were.
     */
    private void setValueOfMonthOfYear(Integer statisticsMonth, VoIcConsumeStatistics vo, StConsumeIcMonth po) {
        switch (statisticsMonth) {
            case 1:
                po.amount1 = vo.amount;
                po.times1 = vo.times;
                break;
            case 2:
                po.amount2 = vo.amount;
                po.times2 = vo.times;
                break;
            case 3:
                po.amount3 = vo.amount;
                po.times3 = vo.times;
                break;
            case 4:
                po.amount4 = vo.amount;
                po.times4 = vo.times;
                break;
            case 5:
                po.amount5 = vo.amount;
                po.times5 = vo.times;
                break;
            case 6:
                po.amount6 = vo.amount;
                po.times6 = vo.times;
                break;
            case 7:
                po.amount7 = vo.amount;
                po.times7 = vo.times;
                break;
            case 8:
                po.amount8 = vo.amount;
                po.times8 = vo.times;
                break;
            case 9:
                po.amount9 = vo.amount;
                po.times9 = vo.times;
                break;
            case 10:
                po.amount10 = vo.amount;
                po.times10 = vo.times;
                break;
            case 11:
                po.amount11 = vo.amount;
                po.times11 = vo.times;
                break;
            case 12:
                po.amount12 = vo.amount;
                po.times12 = vo.times;
                break;
        }
    }

    /**
     * Overwrites the yearly total with the newly aggregated amount and times, so a rerun for the
     * same year replaces the figures rather than accumulating them.
     */
    private void setValueOfYear(VoIcConsumeStatistics vo, StConsumeIcYear po) {
        po.amount = vo.amount;
        po.times = vo.times;
    }
}
