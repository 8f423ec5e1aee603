/*
 * Declares MyBatis access to per-client daily recharge rows. It looks up rows by client, year and
 * month and returns client statistics for one month. It also inserts and selectively updates
 * StRechargeClientDay rows.
 */
package com.dy.pipIrrGlobal.daoSt;

import com.dy.pipIrrGlobal.pojoSt.StRechargeClientDay;
import com.dy.pipIrrGlobal.voSt.VoClientRechargeStatistics;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 农户日充值统计
 */
@Mapper
public interface StRechargeClientDayMapper {

    List<StRechargeClientDay> selectByClientAndYearAndMonth(@Param("clientId") Long clientId, @Param("year") Integer year, @Param("month") Integer month);

    List<VoClientRechargeStatistics> statisticsByClient(@Param("year") Integer year, @Param("month") Integer month);

    int insert(StRechargeClientDay po);

    int updateByPrimaryKeySelective(StRechargeClientDay po);
}
