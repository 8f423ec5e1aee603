/*
 * Declares MyBatis access to the per-client daily water-use table. It offers count and list reads
 * driven by a parameter map, a lookup of rows by year and month, and per-client statistics for a
 * month. It also inserts and selectively updates StClientAmountDay rows.
 */
package com.dy.pipIrrGlobal.daoSt;

import com.dy.pipIrrGlobal.pojoSt.StClientAmountDay;
import com.dy.pipIrrGlobal.voSt.VoClientAmountStatistics;
import com.dy.pipIrrGlobal.voSt.VoStClientAmountDay;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * 农户日用水量统计
 */
@Mapper
public interface StClientAmountDayMapper {

    Long selectCountDayStatistics(Map<String, Object> params);

    List<VoStClientAmountDay> selectDayStatistics(Map<String, Object> params);

    List<StClientAmountDay> selectByYearAndMonthAndDay(@Param("year") Integer year, @Param("month") Integer month);

    List<VoClientAmountStatistics> statisticsByClient(@Param("year") Integer year, @Param("month") Integer month);

    int insert(StClientAmountDay po);

    int updateByPrimaryKeySelective(StClientAmountDay po);
}
