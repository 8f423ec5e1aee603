/*
 * Stores loss amounts per intake in month and year tables. statisticsMonth aggregates through the
 * daily loss mapper over an id range into one row per intake, year and month. statisticsYear
 * aggregates through the month mapper into one row per intake and year, so it must follow the
 * month step. Each method loads or creates the row for its key, overwrites the amount, then
 * inserts or updates it depending on whether the row has an id.
 */
package com.dy.pipIrrStatistics.statistics;

import com.dy.pipIrrGlobal.daoRm.RmLossDayMapper;
import com.dy.pipIrrGlobal.daoSt.StLossMonthMapper;
import com.dy.pipIrrGlobal.daoSt.StLossYearMapper;
import com.dy.pipIrrGlobal.pojoSt.StLossMonth;
import com.dy.pipIrrGlobal.pojoSt.StLossYear;
import com.dy.pipIrrGlobal.voSt.VoIntakeLossStatistics;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class StLossAmountSv {
    @Autowired
    protected RmLossDayMapper rmLossDayDao;
    @Autowired
    protected StLossMonthMapper stLossMonthDao;
    @Autowired
    protected StLossYearMapper stLossYearDao;

    @Transactional
    protected void statisticsMonth(Integer statisticsYear, Integer statisticsMonth, Long statisticsStartId, Long statisticsEndId) {
        List<VoIntakeLossStatistics> list = rmLossDayDao.statisticsByIntake(statisticsStartId, statisticsEndId);
        if (list != null && list.size() > 0) {
            for (VoIntakeLossStatistics vo : list) {
                // Only the first row found for an intake, year and month is used.
                List<StLossMonth> listOfMonth = stLossMonthDao.selectByIntakeIdAndYearAndMonth(vo.intakeId, statisticsYear, statisticsMonth);
                StLossMonth po = null;
                if (listOfMonth != null && listOfMonth.size() > 0) {
                    po = listOfMonth.get(0);
                }
                if (po == null) {
                    po = new StLossMonth();
                }
                // The amount is assigned, not added, so a rerun for the same month replaces the
                // loss figure; intakes that no longer appear keep their previous rows.
                po.intakeId = vo.intakeId;
                po.year = statisticsYear;
                po.month = statisticsMonth;
                po.amount = vo.amount;

                if (po.id == null) {
                    stLossMonthDao.insert(po);
                } else {
                    stLossMonthDao.updateByPrimaryKey(po);
                }
            }
        }
    }

    @Transactional
    protected void statisticsYear(Integer statisticsYear) {
        // Aggregates month rows for the year, so the month step for the same period must have run
        // first.
        List<VoIntakeLossStatistics> list = stLossMonthDao.statisticsByIntake(statisticsYear);
        if (list != null && list.size() > 0) {
            for (VoIntakeLossStatistics vo : list) {
                List<StLossYear> listOfYear = stLossYearDao.selectByIntakeIdAndYear(vo.intakeId, statisticsYear);
                StLossYear po = null;
                if (listOfYear != null && listOfYear.size() > 0) {
                    po = listOfYear.get(0);
                }
                if (po == null) {
                    po = new StLossYear();
                }
                po.intakeId = vo.intakeId;
                po.year = statisticsYear;
                po.amount = vo.amount;

                if (po.id == null) {
                    stLossYearDao.insert(po);
                } else {
                    stLossYearDao.updateByPrimaryKey(po);
                }
            }
        }
    }
}
