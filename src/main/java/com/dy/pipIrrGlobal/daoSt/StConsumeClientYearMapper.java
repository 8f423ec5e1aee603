/*
 * Declares MyBatis access to per-client yearly consumption rows, offering a lookup by client and
 * year plus insert and selective update of StConsumeClientYear.
 */
package com.dy.pipIrrGlobal.daoSt;

import com.dy.pipIrrGlobal.pojoSt.StConsumeClientYear;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 农户年消费统计
 */
@Mapper
public interface StConsumeClientYearMapper {

    List<StConsumeClientYear> selectByClientAndYear(@Param("clientId") Long clientId, @Param("year") Integer year);

    int insert(StConsumeClientYear po);

    int updateByPrimaryKeySelective(StConsumeClientYear po);
}
