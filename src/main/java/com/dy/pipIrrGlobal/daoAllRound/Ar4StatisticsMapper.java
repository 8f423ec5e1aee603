/*
 * MyBatis mapper whose five queries each return one kind of recent record for a single intake,
 * such as valve events or daily and monthly loss and amount. Each query takes the intake id plus
 * an offset and a row count. The SQL is bound through the @Param names.
 */
package com.dy.pipIrrGlobal.daoAllRound;

import com.dy.pipIrrGlobal.voAllRound.VoArIntakeAmountDay;
import com.dy.pipIrrGlobal.voAllRound.VoArIntakeAmountMonth;
import com.dy.pipIrrGlobal.voAllRound.VoArIntakeLossDay;
import com.dy.pipIrrGlobal.voAllRound.VoArIntakeLossMonth;
import com.dy.pipIrrGlobal.voAllRound.VoArIntakeOpenCloseValve;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 全面统计：取水口最近的记录
 */
@Mapper
public interface Ar4StatisticsMapper {

    List<VoArIntakeOpenCloseValve> openCloseRecords(@Param("intakeId") Long intakeId, @Param("start") int start, @Param("count") int count);

    List<VoArIntakeLossDay> lossDayRecords(@Param("intakeId") Long intakeId, @Param("start") int start, @Param("count") int count);

    List<VoArIntakeLossMonth> lossMonthRecords(@Param("intakeId") Long intakeId, @Param("start") int start, @Param("count") int count);

    List<VoArIntakeAmountDay> amountDayRecords(@Param("intakeId") Long intakeId, @Param("start") int start, @Param("count") int count);

    List<VoArIntakeAmountMonth> amountMonthRecords(@Param("intakeId") Long intakeId, @Param("start") int start, @Param("count") int count);
}
