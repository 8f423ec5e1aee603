/*
 * Declares MyBatis access to per-client monthly recharge rows. It looks up rows by client and year
 * and returns client statistics for one year. It also inserts and selectively updates
 * StRechargeClientMonth rows.
 */
package com.dy.pipIrrGlobal.daoSt;

import com.dy.pipIrrGlobal.pojoSt.StRechargeClientMonth;
import com.dy.pipIrrGlobal.voSt.VoClientRechargeStatistics;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 农户月充值统计
 */
@Mapper
public interface StRechargeClientMonthMapper {

    List<StRechargeClientMonth> selectByClientAndYear(@Param("clientId") Long clientId, @Param("year") Integer year);

    List<VoClientRechargeStatistics> statisticsByClient(Integer year);

    int insert(StRechargeClientMonth po);

    int updateByPrimaryKeySelective(StRechargeClientMonth po);
}
