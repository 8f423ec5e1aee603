/*
 * Declares MyBatis access to per-card daily recharge rows. A lookup needs client, card, year and
 * month together, and the statistics query returns per-card figures for one year and month. Rows
 * are inserted or selectively updated.
 */
package com.dy.pipIrrGlobal.daoSt;

import com.dy.pipIrrGlobal.pojoSt.StRechargeIcDay;
import com.dy.pipIrrGlobal.voSt.VoIcRechargeStatistics;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * IC卡日充值统计
 */
@Mapper
public interface StRechargeIcDayMapper {

    List<StRechargeIcDay> selectByClientAndCardAndYearAndMonth(@Param("clientId") Long clientId, @Param("cardId") Long cardId, @Param("year") Integer year, @Param("month") Integer month);

    List<VoIcRechargeStatistics> statisticsByIc(@Param("year") Integer year, @Param("month") Integer month);

    int insert(StRechargeIcDay po);

    int updateByPrimaryKeySelective(StRechargeIcDay po);
}
