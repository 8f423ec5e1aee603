/*
 * Stores water amounts per intake in a month table and a year table. statisticsMonth aggregates
 * through the daily intake-amount mapper over an id range and writes one row per intake, year and
 * month. statisticsYear aggregates through the month mapper and writes one row per intake and
 * year, so it depends on the month rows being current. Both find an existing row or create one,
 * overwrite its amount, then insert or update it depending on whether it has an id.
 */
package com.dy.pipIrrStatistics.statistics;

import com.dy.pipIrrGlobal.daoRm.RmIntakeAmountDayMapper;
import com.dy.pipIrrGlobal.daoSt.StIntakeAmountMonthMapper;
import com.dy.pipIrrGlobal.daoSt.StIntakeAmountYearMapper;
import com.dy.pipIrrGlobal.pojoSt.StIntakeAmountMonth;
import com.dy.pipIrrGlobal.pojoSt.StIntakeAmountYear;
import com.dy.pipIrrGlobal.voSt.VoIntakeAmountStatistics;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class StIntakeAmountSv {
    @Autowired
    protected RmIntakeAmountDayMapper rmIntakeAmountDayDao;
    @Autowired
    protected StIntakeAmountMonthMapper stIntakeAmountMonthDao;
    @Autowired
    protected StIntakeAmountYearMapper stIntakeAmountYearDao;

    @Transactional
    protected void statisticsMonth(Integer statisticsYear, Integer statisticsMonth, Long statisticsStartId, Long statisticsEndId) {
        // The id range comes from the caller and covers the whole month, from the start id of day
        // 1 to the end id of its last day.
        List<VoIntakeAmountStatistics> list = rmIntakeAmountDayDao.statisticsByIntake(statisticsStartId, statisticsEndId);
        if (list != null && list.size() > 0) {
            for (VoIntakeAmountStatistics vo : list) {
                List<StIntakeAmountMonth> listOfMonth = stIntakeAmountMonthDao.selectByIntakeIdAndYearAndMonth(vo.intakeId, statisticsYear, statisticsMonth);
                StIntakeAmountMonth po = null;
                if (listOfMonth != null && listOfMonth.size() > 0) {
                    po = listOfMonth.get(0);
                }
                if (po == null) {
                    po = new StIntakeAmountMonth();
                }
                // Every field is set on both new and loaded rows, and the amount is replaced
                // rather than added, so rerunning a month gives the same row. Intakes missing from
                // the list keep their old rows.
                po.intakeId = vo.intakeId;
                po.year = statisticsYear;
                po.month = statisticsMonth;
                po.amount = vo.amount;

                if (po.id == null) {
                    stIntakeAmountMonthDao.insert(po);
                } else {
                    stIntakeAmountMonthDao.updateByPrimaryKey(po);
                }
            }
        }
    }

    @Transactional
    protected void statisticsYear(Integer statisticsYear) {
        // Reads the month table that statisticsMonth writes, so it must run after that call for
        // its figures to be included.
        List<VoIntakeAmountStatistics> list = stIntakeAmountMonthDao.statisticsByIntake(statisticsYear);
        if (list != null && list.size() > 0) {
            for (VoIntakeAmountStatistics vo : list) {
                List<StIntakeAmountYear> listOfYear = stIntakeAmountYearDao.selectByIntakeIdAndYear(vo.intakeId, statisticsYear);
                StIntakeAmountYear po = null;
                if (listOfYear != null && listOfYear.size() > 0) {
                    po = listOfYear.get(0);
                }
                if (po == null) {
                    po = new StIntakeAmountYear();
                }
                po.intakeId = vo.intakeId;
                po.year = statisticsYear;
                po.amount = vo.amount;

                if (po.id == null) {
                    stIntakeAmountYearDao.insert(po);
                } else {
                    stIntakeAmountYearDao.updateByPrimaryKey(po);
                }
            }
        }
    }
}
