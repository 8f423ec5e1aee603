/*
 * Declares MyBatis access to per-card yearly recharge rows, with a lookup by client, card and year
 * and with insert and selective update of StRechargeIcYear.
 */
package com.dy.pipIrrGlobal.daoSt;

import com.dy.pipIrrGlobal.pojoSt.StRechargeIcYear;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * IC卡年充值统计
 */
@Mapper
public interface StRechargeIcYearMapper {

    List<StRechargeIcYear> selectByClientAndCardAndYear(@Param("clientId") Long clientId, @Param("cardId") Long cardId, @Param("year") Integer year);

    int insert(StRechargeIcYear po);

    int updateByPrimaryKeySelective(StRechargeIcYear po);
}
