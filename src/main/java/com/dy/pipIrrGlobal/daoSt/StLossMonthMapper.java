/*
 * Declares MyBatis access to intake monthly loss rows, each holding one amount per intake, year
 * and month. Besides lookup, yearly statistics, insert and full-row update, it provides a count
 * and a list of intakes for a monthly loss report.
 */
package com.dy.pipIrrGlobal.daoSt;

import com.dy.pipIrrGlobal.pojoSt.StLossMonth;
import com.dy.pipIrrGlobal.voSt.VoIntakeLossStatistics;
import com.dy.pipIrrGlobal.voSt.VoMonthAmount;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * 取水口月损耗量统计
 */
@Mapper
public interface StLossMonthMapper {

    List<StLossMonth> selectByIntakeIdAndYearAndMonth(@Param("intakeId") Long intakeId, @Param("year") Integer year, @Param("month") Integer month);

    List<VoIntakeLossStatistics> statisticsByIntake(Integer year);

    int insert(StLossMonth po);

    int updateByPrimaryKey(StLossMonth po);

    Long selectIntakeCount4LossMonth(@Param("intakeNum") String intakeNum);

    List<VoMonthAmount> selectIntakes4LossMonth(Map<String, Object> params);

    /**
     * Loss amounts for the report come from two queries, named for months 01 to 06 here and 07 to
     * 12 below, each driven by a parameter map.
     */
    List<VoMonthAmount> selectLossAmountOfMonth01_06(Map<String, Object> params);

    List<VoMonthAmount> selectLossAmountOfMonth07_12(Map<String, Object> params);
}
