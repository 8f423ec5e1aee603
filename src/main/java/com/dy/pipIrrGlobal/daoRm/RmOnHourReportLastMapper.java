/*
 * MyBatis mapper over each intake's latest hourly report. It selects unreported intakes, large or
 * small flow, under-voltage and a specified signal level, and each list query has a Count twin.
 */
package com.dy.pipIrrGlobal.daoRm;

import com.dy.pipIrrGlobal.voSt.VoBatteryVolt;
import com.dy.pipIrrGlobal.voSt.VoCumulativeFlow;
import com.dy.pipIrrGlobal.voSt.VoIntakeUnReported;
import com.dy.pipIrrGlobal.voSt.VoSignalIntensity;
import org.apache.ibatis.annotations.Mapper;

import java.util.List;
import java.util.Map;

/**
 * 整点上报最后一条（每个取水口一行）
 */
@Mapper
public interface RmOnHourReportLastMapper {

    /**
     * The Count and list calls take one params map, so paging keys added by
     * QueryResultVo.calculateAndSet reach only the list query's SQL.
     */
    Long getUnReportedIntakesCount(Map<String, Object> params);

    List<VoIntakeUnReported> getUnReportedIntakes(Map<String, Object> params);

    Long getLargeFlowIntakesCount(Map<String, Object> params);

    List<VoCumulativeFlow> getLargeFlowIntakes(Map<String, Object> params);

    Long getSmallFlowIntakesCount(Map<String, Object> params);

    List<VoCumulativeFlow> getSmallFlowIntakes(Map<String, Object> params);

    Long getUnderVoltIntakesCount(Map<String, Object> params);

    List<VoBatteryVolt> getUnderVoltIntakes(Map<String, Object> params);

    /**
     * Filter values such as the signal level travel in the params map, under the keys the mapped
     * SQL reads.
     */
    Long getSpecifiedSignalIntakesCount(Map<String, Object> params);

    List<VoSignalIntensity> getSpecifiedSignalIntakes(Map<String, Object> params);
}
