/*
 * MyBatis mapper for intake daily loss. It mirrors the daily-amount mapper: a paged intake list,
 * loss values in six day-of-month groups, and statistics over an ID range.
 */
package com.dy.pipIrrGlobal.daoRm;

import com.dy.pipIrrGlobal.voSt.VoDayLoss;
import com.dy.pipIrrGlobal.voSt.VoIntakeLossStatistics;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * 取水口日损耗量
 */
@Mapper
public interface RmLossDayMapper {

    Long selectIntakeCount4LossDay(@Param("intakeNum") String intakeNum);

    List<VoDayLoss> selectIntakes4LossDay(Map<String, Object> params);

    /**
     * The six groups together cover days 1 to 31, and the last group spans six days.
     */
    List<VoDayLoss> selectLossAmountOfDay01_05(Map<String, Object> params);

    List<VoDayLoss> selectLossAmountOfDay06_10(Map<String, Object> params);

    List<VoDayLoss> selectLossAmountOfDay11_15(Map<String, Object> params);

    List<VoDayLoss> selectLossAmountOfDay16_20(Map<String, Object> params);

    List<VoDayLoss> selectLossAmountOfDay21_25(Map<String, Object> params);

    List<VoDayLoss> selectLossAmountOfDay26_31(Map<String, Object> params);

    /**
     * The ID bounds can come from IDLongGenerator's day start and end, which limits the statistics
     * to one day.
     */
    List<VoIntakeLossStatistics> statisticsByIntake(@Param("startId") Long startId, @Param("endId") Long endId);
}
