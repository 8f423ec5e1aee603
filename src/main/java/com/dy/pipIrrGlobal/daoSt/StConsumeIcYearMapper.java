/*
 * Declares MyBatis access to per-card yearly consumption rows, with a lookup by client, card and
 * year and with insert and selective update of StConsumeIcYear.
 */
package com.dy.pipIrrGlobal.daoSt;

import com.dy.pipIrrGlobal.pojoSt.StConsumeIcYear;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * IC卡年消费统计
 */
@Mapper
public interface StConsumeIcYearMapper {

    List<StConsumeIcYear> selectByClientAndCardAndYear(@Param("clientId") Long clientId, @Param("cardId") Long cardId, @Param("year") Integer year);

    int insert(StConsumeIcYear po);

    int updateByPrimaryKeySelective(StConsumeIcYear po);
}
