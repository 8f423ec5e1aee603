/*
 * Builds per-client recharge statistics at three levels: daily slots from recharge history,
 * monthly slots from the day table, and one yearly total from the month table. Each level gets one
 * aggregate per client from its source and finds that client's row for the period or builds a new
 * one. It writes the aggregate's amount, gift and times into the slot for the day or month, then
 * inserts or updates the row. Each level reads the table the previous one writes, so day, month
 * and year must run in that order for the totals to include the latest figures.
 */
package com.dy.pipIrrStatistics.statistics;

import com.dy.pipIrrGlobal.daoSe.SeRechargeHistoryMapper;
import com.dy.pipIrrGlobal.daoSt.StRechargeClientDayMapper;
import com.dy.pipIrrGlobal.daoSt.StRechargeClientMonthMapper;
import com.dy.pipIrrGlobal.daoSt.StRechargeClientYearMapper;
import com.dy.pipIrrGlobal.pojoSt.StRechargeClientDay;
import com.dy.pipIrrGlobal.pojoSt.StRechargeClientMonth;
import com.dy.pipIrrGlobal.pojoSt.StRechargeClientYear;
import com.dy.pipIrrGlobal.voSt.VoClientRechargeStatistics;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class StChargeByClientSv {
    @Autowired
    protected SeRechargeHistoryMapper seRechargeHistoryMapper;
    @Autowired
    protected StRechargeClientDayMapper stRechargeClientDayMapper;
    @Autowired
    protected StRechargeClientMonthMapper stRechargeClientMonthMapper;
    @Autowired
    protected StRechargeClientYearMapper stRechargeClientYearMapper;

    @Transactional
    protected void statisticsDay(Integer statisticsYear, Integer statisticsMonth, Integer statisticsDay, Long statisticsStartId, Long statisticsEndId){
        // Aggregates recharge history by client over the id range chosen by the caller; a null or
        // empty result writes nothing, and a client with no records in the range keeps whatever
        // its row already holds.
        List<VoClientRechargeStatistics> list = seRechargeHistoryMapper.statisticsByClient(statisticsStartId, statisticsEndId);
        if (list == null || list.size() <= 0) return;
        for (VoClientRechargeStatistics vo : list) {
            // One row per client, year and month holds every day of that month; if the query
            // returns several, the first is used and the others are left untouched.
            List<StRechargeClientDay> listOfDay = stRechargeClientDayMapper.selectByClientAndYearAndMonth(vo.clientId, statisticsYear, statisticsMonth);
            StRechargeClientDay po = null;
            if (listOfDay != null && listOfDay.size() > 0) po = listOfDay.get(0);
            // No row yet: start one keyed by client, year and month, with only this day's slot
            // filled below.
            if (po == null) {
                po = new StRechargeClientDay();
                po.clientId = vo.clientId;
                po.year = statisticsYear;
                po.month = statisticsMonth;
            }
            // Only the slot for statisticsDay is overwritten, so re-running a day replaces its
            // figures rather than adding to them, e.g. day 15 sets amount15, gift15 and times15
            // while the other slots keep what the loaded row held.
            setValueOfDayOfMonth(statisticsDay, vo, po);
            // A row without an id takes the insert path; a row read from the table is updated by
            // its primary key.
            if (po.id == null) {
                stRechargeClientDayMapper.insert(po);
            }
            else {
                stRechargeClientDayMapper.updateByPrimaryKeySelective(po);
            }
        }
    }

    @Transactional
    protected void statisticsMonth(Integer statisticsYear, Integer statisticsMonth) {
        // Month figures are taken from the day table for this year and month, so the day rollup
        // for that month has to be written first.
        List<VoClientRechargeStatistics> list = stRechargeClientDayMapper.statisticsByClient(statisticsYear, statisticsMonth);
        if (list == null || list.size() <= 0) return;
        for (VoClientRechargeStatistics vo : list) {
            // A client's month row is keyed by client and year; its twelve slots hold the months,
            // and only statisticsMonth's slot is set here.
            List<StRechargeClientMonth> listOfMonth = stRechargeClientMonthMapper.selectByClientAndYear(vo.clientId, statisticsYear);
            StRechargeClientMonth po = null;
            if (listOfMonth != null && listOfMonth.size() > 0) po = listOfMonth.get(0);

            if (po == null) {
                po = new StRechargeClientMonth();
                po.clientId = vo.clientId;
                po.year = statisticsYear;
            }
            setValueOfMonthOfYear(statisticsMonth, vo, po);
            if (po.id == null) {
                stRechargeClientMonthMapper.insert(po);
            }
            else {
                stRechargeClientMonthMapper.updateByPrimaryKeySelective(po);
            }
        }
    }

    @Transactional
    protected void statisticsYear(Integer statisticsYear) {
        // Year figures come from the month table for statisticsYear, so running statisticsMonth
        // first lets them include the month just written.
        List<VoClientRechargeStatistics> list = stRechargeClientMonthMapper.statisticsByClient(statisticsYear);
        if (list == null || list.size() <= 0) return;

        for (VoClientRechargeStatistics vo : list) {
            // Same first-row rule as the day and month levels.
            List<StRechargeClientYear> listOfYear = stRechargeClientYearMapper.selectByClientAndYear(vo.clientId, statisticsYear);
            StRechargeClientYear po = null;
            if (listOfYear != null && listOfYear.size() > 0) po = listOfYear.get(0);

            if (po == null) {
                po = new StRechargeClientYear();
                po.clientId = vo.clientId;
                po.year = statisticsYear;
            }
            // The year row has a single set of fields, so each run replaces the whole-year amount,
            // gift and times with the latest aggregate.
            setValueOfYear(vo, po);
            if (po.id == null) {
                stRechargeClientYearMapper.insert(po);
            }
            else {
                stRechargeClientYearMapper.updateByPrimaryKeySelective(po);
            }
        }
    }

    /**
     * Maps days 1 to 31 onto the numbered fields. The switch unboxes statisticsDay, so a null day
     * throws NullPointerException; a day outside 1 to 31 sets nothing, yet statisticsDay still
     * inserts or updates the row.
     */
    private void setValueOfDayOfMonth(Integer statisticsDay, VoClientRechargeStatistics vo, StRechargeClientDay po) {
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
        }
    }

    /**
     * Same mapping for months 1 to 12; a null month throws NullPointerException when unboxed, and
     * any other value leaves po unchanged.
     */
    private void setValueOfMonthOfYear(Integer statisticsMonth, VoClientRechargeStatistics vo, StRechargeClientMonth po) {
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
        }
    }

    /**
     * Copies the three aggregate figures into the year row as they are, without adding them to
     * earlier values.
     */
    private void setValueOfYear(VoClientRechargeStatistics vo, StRechargeClientYear po) {
        po.amount = vo.amount;
        po.gift = vo.gift;
        po.times = vo.times;
    }
}
