/*
 * Declares MyBatis access to per-client yearly recharge rows, with a lookup by client and year and
 * with insert and selective update of StRechargeClientYear.
 */
package com.dy.pipIrrGlobal.daoSt;

import com.dy.pipIrrGlobal.pojoSt.StRechargeClientYear;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 农户年充值统计
 */
@Mapper
public interface StRechargeClientYearMapper {

    List<StRechargeClientYear> selectByClientAndYear(@Param("clientId") Long clientId, @Param("year") Integer year);

    int insert(StRechargeClientYear po);

    int updateByPrimaryKeySelective(StRechargeClientYear po);
}
