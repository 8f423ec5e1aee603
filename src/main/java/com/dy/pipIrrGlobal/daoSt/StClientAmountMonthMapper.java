/*
 * Declares MyBatis access to the per-client monthly water-use table. It offers count and list
 * reads driven by a parameter map, a lookup and statistics keyed by year, and insert and full-row
 * update of StClientAmountMonth.
 */
package com.dy.pipIrrGlobal.daoSt;

import com.dy.pipIrrGlobal.pojoSt.StClientAmountMonth;
import com.dy.pipIrrGlobal.voSt.VoClientAmountStatistics;
import com.dy.pipIrrGlobal.voSt.VoStClientAmountMonth;
import org.apache.ibatis.annotations.Mapper;

import java.util.List;
import java.util.Map;

/**
 * 农户月用水量统计
 */
@Mapper
public interface StClientAmountMonthMapper {

    Long selectCountMonthStatistics(Map<String, Object> params);

    List<VoStClientAmountMonth> selectMonthStatistics(Map<String, Object> params);

    List<StClientAmountMonth> selectByYear(Integer year);

    List<VoClientAmountStatistics> statisticsByClient(Integer year);

    int insert(StClientAmountMonth po);

    int updateByPrimaryKey(StClientAmountMonth po);
}
