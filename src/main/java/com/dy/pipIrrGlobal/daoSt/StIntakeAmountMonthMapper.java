/*
 * Declares MyBatis access to intake monthly water-use rows, each holding one amount per intake,
 * year and month. Besides lookup, yearly statistics, insert and full-row update, it provides a
 * count and a list of intakes for a monthly amount report.
 */
package com.dy.pipIrrGlobal.daoSt;

import com.dy.pipIrrGlobal.pojoSt.StIntakeAmountMonth;
import com.dy.pipIrrGlobal.voSt.VoIntakeAmountStatistics;
import com.dy.pipIrrGlobal.voSt.VoMonthAmount;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * 取水口月用水量统计
 */
@Mapper
public interface StIntakeAmountMonthMapper {

    List<StIntakeAmountMonth> selectByIntakeIdAndYearAndMonth(@Param("intakeId") Long intakeId, @Param("year") Integer year, @Param("month") Integer month);

    List<VoIntakeAmountStatistics> statisticsByIntake(Integer year);

    int insert(StIntakeAmountMonth po);

    int updateByPrimaryKey(StIntakeAmountMonth po);

    Long selectIntakeCount4AmountMonth(@Param("intakeNum") String intakeNum);

    List<VoMonthAmount> selectIntakes4AmountMonth(Map<String, Object> params);

    /**
     * Report amounts are fetched by two queries, named for months 01 to 06 here and 07 to 12 in
     * the next one, each taking a parameter map.
     */
    List<VoMonthAmount> selectIntakeAmountOfMonth01_06(Map<String, Object> params);

    List<VoMonthAmount> selectIntakeAmountOfMonth07_12(Map<String, Object> params);
}
