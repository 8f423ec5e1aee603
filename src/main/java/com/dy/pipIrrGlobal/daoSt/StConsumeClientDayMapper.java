/*
 * Declares MyBatis access to per-client daily consumption rows. It looks up a client's rows for a
 * given year and month and returns per-client statistics for a month. It also inserts and
 * selectively updates StConsumeClientDay rows.
 */
package com.dy.pipIrrGlobal.daoSt;

import com.dy.pipIrrGlobal.pojoSt.StConsumeClientDay;
import com.dy.pipIrrGlobal.voSt.VoClientConsumeStatistics;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 农户日消费统计
 */
@Mapper
public interface StConsumeClientDayMapper {

    List<StConsumeClientDay> selectByClientAndYearAndMonth(@Param("clientId") Long clientId, @Param("year") Integer year, @Param("month") Integer month);

    List<VoClientConsumeStatistics> statisticsByClient(@Param("year") Integer year, @Param("month") Integer month);

    int insert(StConsumeClientDay po);

    int updateByPrimaryKeySelective(StConsumeClientDay po);
}
