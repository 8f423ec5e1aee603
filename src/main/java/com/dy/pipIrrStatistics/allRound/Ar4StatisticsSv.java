/*
 * Reads intake statistics from Ar4StatisticsMapper, passing 0 and totalRecordsCount as the two
 * trailing arguments, so each query yields at most ten rows. Four methods return the mapper list
 * unchanged. The valve method also fills the readable openType and closeType fields from the raw
 * opType and clType codes by calling CommonV1.openCloseValveType.
 */
package com.dy.pipIrrStatistics.allRound;

import com.dy.common.mw.protocol.p206V1.CommonV1;
import com.dy.pipIrrGlobal.daoAllRound.Ar4StatisticsMapper;
import com.dy.pipIrrGlobal.voAllRound.VoArIntakeAmountDay;
import com.dy.pipIrrGlobal.voAllRound.VoArIntakeAmountMonth;
import com.dy.pipIrrGlobal.voAllRound.VoArIntakeLossDay;
import com.dy.pipIrrGlobal.voAllRound.VoArIntakeLossMonth;
import com.dy.pipIrrGlobal.voAllRound.VoArIntakeOpenCloseValve;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class Ar4StatisticsSv {
    private static final Logger log = LoggerFactory.getLogger(Ar4StatisticsSv.class);

    @Autowired
    private Ar4StatisticsMapper statisticsDao;

    /**
     * A single row cap shared by all five queries; changing it changes every Ar4StatisticsCtrl
     * endpoint at once.
     */
    private static final int totalRecordsCount=10;

    public List<VoArIntakeOpenCloseValve> openCloseValveRecords(Long intakeId) {
        List<VoArIntakeOpenCloseValve> list=statisticsDao.openCloseRecords(intakeId,0,totalRecordsCount);

        //处理开关阀类型的格式化信息
        if (list != null && list.size() > 0) {
            // A null list from the mapper is returned as is. Null elements are skipped.
            for (VoArIntakeOpenCloseValve vo : list) {
                if (vo != null) {
                    // Each code is converted only when present, so a null opType or clType leaves
                    // the matching text field unset.
                    if (vo.opType != null)
                        vo.openType = CommonV1.openCloseValveType(vo.opType);
                    if (vo.clType != null)
                        vo.closeType = CommonV1.openCloseValveType(vo.clType);
                }
            }
        }
        return list;
    }

    public List<VoArIntakeLossDay> lossDayRecords(Long intakeId) {
        return statisticsDao.lossDayRecords(intakeId,0,totalRecordsCount);
    }

    public List<VoArIntakeLossMonth> lossMonthRecords(Long intakeId) {
        return statisticsDao.lossMonthRecords(intakeId,0,totalRecordsCount);
    }

    public List<VoArIntakeAmountDay> amountDayRecords(Long intakeId) {
        return statisticsDao.amountDayRecords(intakeId,0,totalRecordsCount);
    }

    public List<VoArIntakeAmountMonth> amountMonthRecords(Long intakeId) {
        return statisticsDao.amountMonthRecords(intakeId,0,totalRecordsCount);
    }
}
