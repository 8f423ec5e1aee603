/*
 * Declares MyBatis access to the per-client yearly water-use table. It offers count and list reads
 * driven by a parameter map, a lookup by year, and insert and full-row update of
 * StClientAmountYear rows.
 */
package com.dy.pipIrrGlobal.daoSt;

import com.dy.pipIrrGlobal.pojoSt.StClientAmountYear;
import com.dy.pipIrrGlobal.voSt.VoStClientAmountYearRecord;
import org.apache.ibatis.annotations.Mapper;

import java.util.List;
import java.util.Map;

/**
 * 农户年用水量统计
 */
@Mapper
public interface StClientAmountYearMapper {

    Long selectCountYearStatistics(Map<String, Object> params);

    List<VoStClientAmountYearRecord> selectYearStatistics(Map<String, Object> params);

    List<StClientAmountYear> selectByYear(Integer year);

    int insert(StClientAmountYear po);

    int updateByPrimaryKey(StClientAmountYear po);
}
