/*
 * Declares MyBatis access to per-card monthly consumption rows. It looks up rows by client, card
 * and year and returns card statistics for one year. It also inserts and selectively updates
 * StConsumeIcMonth rows.
 */
package com.dy.pipIrrGlobal.daoSt;

import com.dy.pipIrrGlobal.pojoSt.StConsumeIcMonth;
import com.dy.pipIrrGlobal.voSt.VoIcConsumeStatistics;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * IC卡月消费统计
 */
@Mapper
public interface StConsumeIcMonthMapper {

    List<StConsumeIcMonth> selectByClientAndCardAndYear(@Param("clientId") Long clientId, @Param("cardId") Long cardId, @Param("year") Integer year);

    List<VoIcConsumeStatistics> statisticsByIc(Integer year);

    int insert(StConsumeIcMonth po);

    int updateByPrimaryKeySelective(StConsumeIcMonth po);
}
