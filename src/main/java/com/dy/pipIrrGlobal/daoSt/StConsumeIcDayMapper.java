/*
 * Declares MyBatis access to per-card daily consumption rows. A lookup needs client, card, year
 * and month together, while the statistics query returns card figures for one year and month. Rows
 * are inserted or selectively updated.
 */
package com.dy.pipIrrGlobal.daoSt;

import com.dy.pipIrrGlobal.pojoSt.StConsumeIcDay;
import com.dy.pipIrrGlobal.voSt.VoIcConsumeStatistics;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * IC卡日消费统计
 */
@Mapper
public interface StConsumeIcDayMapper {

    List<StConsumeIcDay> selectByClientAndCardAndYearAndMonth(@Param("clientId") Long clientId, @Param("cardId") Long cardId, @Param("year") Integer year, @Param("month") Integer month);

    List<VoIcConsumeStatistics> statisticsByIc(@Param("year") Integer year, @Param("month") Integer month);

    int insert(StConsumeIcDay po);

    int updateByPrimaryKeySelective(StConsumeIcDay po);
}
