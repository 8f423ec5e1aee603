/*
 * Declares MyBatis queries that read recharge-history statistics, returned as IC-card or client
 * rows, for a window given by two ids.
 */
package com.dy.pipIrrGlobal.daoSe;

import com.dy.pipIrrGlobal.voSt.VoClientRechargeStatistics;
import com.dy.pipIrrGlobal.voSt.VoIcRechargeStatistics;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * IC卡充值历史
 */
@Mapper
public interface SeRechargeHistoryMapper {

    List<VoIcRechargeStatistics> statisticsByIc(@Param("startId") Long startId, @Param("endId") Long endId);

    List<VoClientRechargeStatistics> statisticsByClient(@Param("startId") Long startId, @Param("endId") Long endId);
}
