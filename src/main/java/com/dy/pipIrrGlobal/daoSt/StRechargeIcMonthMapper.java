/*
 * Declares MyBatis access to per-card monthly recharge rows. It looks up rows by client, card and
 * year and returns card statistics for one year. It also inserts and selectively updates
 * StRechargeIcMonth rows.
 */
package com.dy.pipIrrGlobal.daoSt;

import com.dy.pipIrrGlobal.pojoSt.StRechargeIcMonth;
import com.dy.pipIrrGlobal.voSt.VoIcRechargeStatistics;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * IC卡月充值统计
 */
@Mapper
public interface StRechargeIcMonthMapper {

    List<StRechargeIcMonth> selectByClientAndCardAndYear(@Param("clientId") Long clientId, @Param("cardId") Long cardId, @Param("year") Integer year);

    List<VoIcRechargeStatistics> statisticsByIc(Integer year);

    int insert(StRechargeIcMonth po);

    int updateByPrimaryKeySelective(StRechargeIcMonth po);
}
