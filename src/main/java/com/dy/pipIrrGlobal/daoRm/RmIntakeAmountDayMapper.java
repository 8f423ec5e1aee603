/*
 * MyBatis mapper for intake daily amounts. It covers paged intake lists, per-day amounts fetched
 * in six day-of-month groups, statistics over an ID range, threshold filters, and daily or monthly
 * reports. Most list queries have a Count twin that takes the same params map, so the count can
 * feed QueryResultVo.calculateAndSet before the list call.
 */
package com.dy.pipIrrGlobal.daoRm;

import com.dy.pipIrrGlobal.voSt.VoDayIntakeAmount;
import com.dy.pipIrrGlobal.voSt.VoIntakeAccumulateAmount;
import com.dy.pipIrrGlobal.voSt.VoIntakeAmountStatistics;
import com.dy.pipIrrGlobal.voSt.VoMonthAmount;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * 取水口日用水量
 */
@Mapper
public interface RmIntakeAmountDayMapper {

    /**
     * Counts intakes using only one number filter, unlike the map-based counts; intakeNum is the
     * name the SQL binds.
     */
    Long selectIntakeCount4AmountDay(@Param("intakeNum") String intakeNum);

    List<VoDayIntakeAmount> selectIntakes4AmountDay(Map<String, Object> params);

    /**
     * The six day groups together cover days 1 to 31. The last group spans six days, so all month
     * lengths fit.
     */
    List<VoDayIntakeAmount> selectIntakeAmountOfDay01_05(Map<String, Object> params);

    List<VoDayIntakeAmount> selectIntakeAmountOfDay06_10(Map<String, Object> params);

    List<VoDayIntakeAmount> selectIntakeAmountOfDay11_15(Map<String, Object> params);

    List<VoDayIntakeAmount> selectIntakeAmountOfDay16_20(Map<String, Object> params);

    List<VoDayIntakeAmount> selectIntakeAmountOfDay21_25(Map<String, Object> params);

    List<VoDayIntakeAmount> selectIntakeAmountOfDay26_31(Map<String, Object> params);

    /**
     * startId and endId bound time-prefixed IDs, for example IDLongGenerator's start and end IDs
     * for one day.
     */
    List<VoIntakeAmountStatistics> statisticsByIntake(@Param("startId") Long startId, @Param("endId") Long endId);

    /**
     * The Count and list pair for each threshold filter share one params map, so the filter values
     * must be in the map for both calls.
     */
    Long getUseWaterGtValueIntakesCount(Map<String, Object> params);

    List<VoIntakeAccumulateAmount> getUseWaterGtValueIntakes(Map<String, Object> params);

    Long getExpenseGtValueIntakesCount(Map<String, Object> params);

    List<VoIntakeAccumulateAmount> getExpenseGtValueIntakes(Map<String, Object> params);

    Long getUseWaterTimesGtValueIntakesCount(Map<String, Object> params);

    List<VoIntakeAccumulateAmount> getUseWaterTimesGtValueIntakes(Map<String, Object> params);

    Long getDayIntakeAmountCount(Map<String, Object> params);

    List<VoDayIntakeAmount> getDayIntakeAmount(Map<String, Object> params);

    Long getMonthIntakeAmountCount(Map<String, Object> params);

    List<VoMonthAmount> getMonthIntakeAmount(Map<String, Object> params);
}
