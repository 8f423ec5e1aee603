/*
 * MyBatis mapper that aggregates client daily use over an ID range, such as one day's bounds from
 * IDLongGenerator.
 */
package com.dy.pipIrrGlobal.daoRm;

import com.dy.pipIrrGlobal.voSt.VoClientAmountStatistics;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 农户日用水量
 */
@Mapper
public interface RmClientAmountDayMapper {

    List<VoClientAmountStatistics> statisticsByClient(@Param("startId") Long startId, @Param("endId") Long endId);
}
