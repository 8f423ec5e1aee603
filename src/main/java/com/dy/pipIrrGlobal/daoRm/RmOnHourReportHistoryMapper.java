/*
 * MyBatis mapper over hourly report history that finds offline intakes and intakes whose total
 * flow exceeds a value. Each query has a Count twin.
 */
package com.dy.pipIrrGlobal.daoRm;

import com.dy.pipIrrGlobal.voSt.VoIntake;
import com.dy.pipIrrGlobal.voSt.VoIntakeAccumulateAmount;
import org.apache.ibatis.annotations.Mapper;

import java.util.List;
import java.util.Map;

/**
 * 整点上报历史
 */
@Mapper
public interface RmOnHourReportHistoryMapper {

    Long getNotOnlineIntakesCount(Map<String, Object> params);

    List<VoIntake> getNotOnlineIntakes(Map<String, Object> params);

    Long getTotalFlowGtValueIntakesCount(Map<String, Object> params);

    List<VoIntakeAccumulateAmount> getTotalFlowGtValueIntakes(Map<String, Object> params);
}
