/*
 * Builds and stores recharge totals per client and IC card in three tiers. The day tier takes
 * per-card results from recharge history within an id range and writes them into one day slot of a
 * month row. The month tier takes the day rows of one month and fills one month slot of a year
 * row. The year tier takes the month rows of one year and fills a single year row. Each tier reads
 * the tier below it, so day, then month, then year must run in that order for current totals.
 * Every tier follows the same steps for each result: find or create the row, fill it, then insert
 * or update it.
 */
package com.dy.pipIrrStatistics.statistics;

import com.dy.pipIrrGlobal.daoSe.SeRechargeHistoryMapper;
import com.dy.pipIrrGlobal.daoSt.StRechargeIcDayMapper;
import com.dy.pipIrrGlobal.daoSt.StRechargeIcMonthMapper;
import com.dy.pipIrrGlobal.daoSt.StRechargeIcYearMapper;
import com.dy.pipIrrGlobal.pojoSt.StRechargeIcDay;
import com.dy.pipIrrGlobal.pojoSt.StRechargeIcMonth;
import com.dy.pipIrrGlobal.pojoSt.StRechargeIcYear;
import com.dy.pipIrrGlobal.voSt.VoIcRechargeStatistics;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class StChargeByIcSv {


    /**
     * Source of the raw recharge records that the day tier aggregates by id range.
     */
    @Autowired
    protected SeRechargeHistoryMapper seRechargeHistoryMapper;

    /**
     * Day rows, keyed by client, card, year and month, with numbered amount, gift and times fields
     * for each day.
     */
    @Autowired
    protected StRechargeIcDayMapper stRechargeIcDayMapper;

    /**
     * Month rows, keyed by client, card and year, with numbered fields for each month; they are
     * also the input of the year tier.
     */
    @Autowired
    protected StRechargeIcMonthMapper stRechargeIcMonthMapper;

    /**
     * Year rows, keyed by client, card and year, with a single set of amount, gift and times
     * fields.
     */
    @Autowired
    protected StRechargeIcYearMapper stRechargeIcYearMapper;

    /**
     * 按卡统计某天的充值情况
     */
    @Transactional
    protected void statisticsDay(Integer statisticsYear, Integer statisticsMonth,
                                 Integer statisticsDay, Long statisticsStartId,
                                 Long statisticsEndId) {
        // Only history records in the given id range, as the query applies it, are counted; each
        // entry carries a client id, a card id and that card's amount, gift and times.
        List<VoIcRechargeStatistics> list = seRechargeHistoryMapper
                .statisticsByIc(statisticsStartId, statisticsEndId);
        // A null or empty result writes nothing.
        if (list != null && list.size() > 0) {
            StRechargeIcDay po;
            for (VoIcRechargeStatistics vo : list) {
                // Looks up this card's row for the year and month; if several rows match, only the
                // first is updated.
                List<StRechargeIcDay> listOfDay = stRechargeIcDayMapper
                        .selectByClientAndCardAndYearAndMonth(vo.clientId, vo.cardId, statisticsYear, statisticsMonth);
                po = null;
                if (listOfDay != null && listOfDay.size() > 0) {
                    po = listOfDay.get(0);
                }
                // When no row exists, start a new one holding only the key fields; its day slots
                // stay unset until they are filled.
                if (po == null) {
                    po = new StRechargeIcDay();
                    po.clientId = vo.clientId;
                    po.cardId = vo.cardId;
                    po.year = statisticsYear;
                    po.month = statisticsMonth;
                }
                // The value is assigned, not added, so rerunning a day over the same id range
                // overwrites that day's slot. For example, day 15 writes amount15, gift15 and
                // times15 and leaves the other days as loaded.
                setValueOfDayOfMonth(statisticsDay, vo, po);
                // A row without an id was created in the branch above and is inserted; a loaded
                // row is updated by its primary key.
                if (po.id == null) {
                    stRechargeIcDayMapper.insert(po);
                } else {
                    stRechargeIcDayMapper.updateByPrimaryKeySelective(po);
                }
            }
        }
    }

    /**
     * 按卡统计某个月的充值情况
     */
    @Transactional
    protected void statisticsMonth(Integer statisticsYear, Integer statisticsMonth) {
        // Reads the stored day rows of this year and month rather than raw history, so the day
        // tier must already have run for those days.
        List<VoIcRechargeStatistics> list = stRechargeIcDayMapper
                .statisticsByIc(statisticsYear, statisticsMonth);
        if (list != null && list.size() > 0) {
            StRechargeIcMonth po;
            for (VoIcRechargeStatistics vo : list) {
                // The same find-or-create lookup as the day tier, keyed by year only; the first
                // match wins.
                List<StRechargeIcMonth> listOfMonth = stRechargeIcMonthMapper
                        .selectByClientAndCardAndYear(vo.clientId, vo.cardId, statisticsYear);
                po = null;
                if (listOfMonth != null && listOfMonth.size() > 0) {
                    po = listOfMonth.get(0);
                }
                if (po == null) {
                    po = new StRechargeIcMonth();
                    po.clientId = vo.clientId;
                    po.cardId = vo.cardId;
                    po.year = statisticsYear;
                }
                // For example, month 3 writes amount3, gift3 and times3, and the other months keep
                // their stored values.
                setValueOfMonthOfYear(statisticsMonth, vo, po);
                if (po.id == null) {
                    stRechargeIcMonthMapper.insert(po);
                } else {
                    stRechargeIcMonthMapper.updateByPrimaryKeySelective(po);
                }
            }
        }
    }

    /**
     * 按卡统计某年的充值情况
     */
    @Transactional
    protected void statisticsYear(Integer statisticsYear) {
        // Built from the month rows of the year, so it reflects only months that have already been
        // rolled up.
        List<VoIcRechargeStatistics> list = stRechargeIcMonthMapper
                .statisticsByIc(statisticsYear);
        if (list != null && list.size() > 0) {
            StRechargeIcYear po;
            for (VoIcRechargeStatistics vo : list) {
                List<StRechargeIcYear> listOfYear = stRechargeIcYearMapper
                        .selectByClientAndCardAndYear(vo.clientId, vo.cardId, statisticsYear);
                po = null;
                if (listOfYear != null && listOfYear.size() > 0) {
                    po = listOfYear.get(0);
                }
                if (po == null) {
                    po = new StRechargeIcYear();
                    po.clientId = vo.clientId;
                    po.cardId = vo.cardId;
                    po.year = statisticsYear;
                }
                // The year row holds a single set of totals, which is overwritten on each run.
                setValueOfYear(vo, po);
                if (po.id == null) {
                    stRechargeIcYearMapper.insert(po);
                } else {
                    stRechargeIcYearMapper.updateByPrimaryKeySelective(po);
                }
            }
        }
    }

    /**
     * Maps a day of the month to its numbered slot on the day row; a null day throws
     * NullPointerException when the switch unboxes it.
     */
    private void setValueOfDayOfMonth(Integer statisticsDay, VoIcRechargeStatistics vo, StRechargeIcDay po) {
        switch (statisticsDay) {
            case 1:
                po.amount1 = vo.amount;
                po.gift1 = vo.gift;
                po.times1 = vo.times;
                break;
            case 2:
                po.amount2 = vo.amount;
                po.gift2 = vo.gift;
                po.times2 = vo.times;
                break;
            case 3:
                po.amount3 = vo.amount;
                po.gift3 = vo.gift;
                po.times3 = vo.times;
                break;
            case 4:
                po.amount4 = vo.amount;
                po.gift4 = vo.gift;
                po.times4 = vo.times;
                break;
            case 5:
                po.amount5 = vo.amount;
                po.gift5 = vo.gift;
                po.times5 = vo.times;
                break;
            case 6:
                po.amount6 = vo.amount;
                po.gift6 = vo.gift;
                po.times6 = vo.times;
                break;
            case 7:
                po.amount7 = vo.amount;
                po.gift7 = vo.gift;
                po.times7 = vo.times;
                break;
            case 8:
                po.amount8 = vo.amount;
                po.gift8 = vo.gift;
                po.times8 = vo.times;
                break;
            case 9:
                po.amount9 = vo.amount;
                po.gift9 = vo.gift;
                po.times9 = vo.times;
                break;
            case 10:
                po.amount10 = vo.amount;
                po.gift10 = vo.gift;
                po.times10 = vo.times;
                break;
            case 11:
                po.amount11 = vo.amount;
                po.gift11 = vo.gift;
                po.times11 = vo.times;
                break;
            case 12:
                po.amount12 = vo.amount;
                po.gift12 = vo.gift;
                po.times12 = vo.times;
                break;
            case 13:
                po.amount13 = vo.amount;
                po.gift13 = vo.gift;
                po.times13 = vo.times;
                break;
            case 14:
                po.amount14 = vo.amount;
                po.gift14 = vo.gift;
                po.times14 = vo.times;
                break;
            case 15:
                po.amount15 = vo.amount;
                po.gift15 = vo.gift;
                po.times15 = vo.times;
                break;
            case 16:
                po.amount16 = vo.amount;
                po.gift16 = vo.gift;
                po.times16 = vo.times;
                break;
            case 17:
                po.amount17 = vo.amount;
                po.gift17 = vo.gift;
                po.times17 = vo.times;
                break;
            case 18:
                po.amount18 = vo.amount;
                po.gift18 = vo.gift;
                po.times18 = vo.times;
                break;
            case 19:
                po.amount19 = vo.amount;
                po.gift19 = vo.gift;
                po.times19 = vo.times;
                break;
            case 20:
                po.amount20 = vo.amount;
                po.gift20 = vo.gift;
                po.times20 = vo.times;
                break;
            case 21:
                po.amount21 = vo.amount;
                po.gift21 = vo.gift;
                po.times21 = vo.times;
                break;
            case 22:
                po.amount22 = vo.amount;
                po.gift22 = vo.gift;
                po.times22 = vo.times;
                break;
            case 23:
                po.amount23 = vo.amount;
                po.gift23 = vo.gift;
                po.times23 = vo.times;
                break;
            case 24:
                po.amount24 = vo.amount;
                po.gift24 = vo.gift;
                po.times24 = vo.times;
                break;
            case 25:
                po.amount25 = vo.amount;
                po.gift25 = vo.gift;
                po.times25 = vo.times;
                break;
            case 26:
                po.amount26 = vo.amount;
                po.gift26 = vo.gift;
                po.times26 = vo.times;
                break;
            case 27:
                po.amount27 = vo.amount;
                po.gift27 = vo.gift;
                po.times27 = vo.times;
                break;
            case 28:
                po.amount28 = vo.amount;
                po.gift28 = vo.gift;
                po.times28 = vo.times;
                break;
            case 29:
                po.amount29 = vo.amount;
                po.gift29 = vo.gift;
                po.times29 = vo.times;
                break;
            case 30:
                po.amount30 = vo.amount;
                po.gift30 = vo.gift;
                po.times30 = vo.times;
                break;
            case 31:
                po.amount31 = vo.amount;
                po.gift31 = vo.gift;
                po.times31 = vo.times;
                break;
            // A day outside 1 to 31 sets nothing, but the caller still inserts or updates the row.
            default:
                break;
        }
    }

    /**
     * Month version of the day mapping, covering slots 1 to 12; a null month also throws
     * NullPointerException on unboxing.
     */
    private void setValueOfMonthOfYear(Integer statisticsMonth, VoIcRechargeStatistics vo, StRechargeIcMonth po) {
        switch (statisticsMonth) {
            case 1:
                po.amount1 = vo.amount;
                po.gift1 = vo.gift;
                po.times1 = vo.times;
                break;
            case 2:
                po.amount2 = vo.amount;
                po.gift2 = vo.gift;
                po.times2 = vo.times;
                break;
            case 3:
                po.amount3 = vo.amount;
                po.gift3 = vo.gift;
                po.times3 = vo.times;
                break;
            case 4:
                po.amount4 = vo.amount;
                po.gift4 = vo.gift;
                po.times4 = vo.times;
                break;
            case 5:
                po.amount5 = vo.amount;
                po.gift5 = vo.gift;
                po.times5 = vo.times;
                break;
            case 6:
                po.amount6 = vo.amount;
                po.gift6 = vo.gift;
                po.times6 = vo.times;
                break;
            case 7:
                po.amount7 = vo.amount;
                po.gift7 = vo.gift;
                po.times7 = vo.times;
                break;
            case 8:
                po.amount8 = vo.amount;
                po.gift8 = vo.gift;
                po.times8 = vo.times;
                break;
            case 9:
                po.amount9 = vo.amount;
                po.gift9 = vo.gift;
                po.times9 = vo.times;
                break;
            case 10:
                po.amount10 = vo.amount;
                po.gift10 = vo.gift;
                po.times10 = vo.times;
                break;
            case 11:
                po.amount11 = vo.amount;
                po.gift11 = vo.gift;
                po.times11 = vo.times;
                break;
            case 12:
                po.amount12 = vo.amount;
                po.gift12 = vo.gift;
                po.times12 = vo.times;
                break;
            // A month outside 1 to 12 sets nothing, yet the row is still saved.
            default:
                break;
        }
    }

    private void setValueOfYear(VoIcRechargeStatistics vo, StRechargeIcYear po) {
        po.amount = vo.amount;
        po.gift = vo.gift;
        po.times = vo.times;
    }
}
