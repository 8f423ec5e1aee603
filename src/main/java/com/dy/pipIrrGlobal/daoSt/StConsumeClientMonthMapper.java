/*
 * Declares MyBatis access to per-client monthly consumption rows. It looks up rows by client and
 * year and returns per-client statistics for one year. It also inserts and selectively updates
 * StConsumeClientMonth rows.
 */
package com.dy.pipIrrGlobal.daoSt;

import com.dy.pipIrrGlobal.pojoSt.StConsumeClientMonth;
import com.dy.pipIrrGlobal.voSt.VoClientConsumeStatistics;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 农户月消费统计
 */
@Mapper
public interface StConsumeClientMonthMapper {

    List<StConsumeClientMonth> selectByClientAndYear(@Param("clientId") Long clientId, @Param("year") Integer year);

    List<VoClientConsumeStatistics> statisticsByClient(Integer year);

    int insert(StConsumeClientMonth po);

    int updateByPrimaryKeySelective(StConsumeClientMonth po);
}
