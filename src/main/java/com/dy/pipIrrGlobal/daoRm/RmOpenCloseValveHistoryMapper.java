/*
 * MyBatis mapper over valve open and close history. It selects clients by high or low open count,
 * water use, spending or duration, and intakes by open counts, use duration and unmatched open or
 * close events. Each list query has a Count twin sharing its params map. Two statistics queries
 * take a start and an end Date instead.
 */
package com.dy.pipIrrGlobal.daoRm;

import com.dy.pipIrrGlobal.voSt.VoClient;
import com.dy.pipIrrGlobal.voSt.VoClientConsumeStatistics;
import com.dy.pipIrrGlobal.voSt.VoIcConsumeStatistics;
import com.dy.pipIrrGlobal.voSt.VoIntake;
import com.dy.pipIrrGlobal.voSt.VoIntakeOpenCount;
import com.dy.pipIrrGlobal.voSt.VoIntakeUnOpenValve;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 开关阀历史（每次用水一行）
 */
@Mapper
public interface RmOpenCloseValveHistoryMapper {

    /**
     * Large and Small pairs differ only in their comparison; both read their bound from the params
     * map.
     */
    Long getLargeOpenCountClientsCount(Map<String, Object> params);

    List<VoClient> getLargeOpenCountClients(Map<String, Object> params);

    Long getSmallOpenCountClientsCount(Map<String, Object> params);

    List<VoClient> getSmallOpenCountClients(Map<String, Object> params);

    Long getLargeWaterConsumptionClientsCount(Map<String, Object> params);

    List<VoClient> getLargeWaterConsumptionClients(Map<String, Object> params);

    Long getSmallWaterConsumptionClientsCount(Map<String, Object> params);

    List<VoClient> getSmallWaterConsumptionClients(Map<String, Object> params);

    Long getLargeAmountSpentClientsCount(Map<String, Object> params);

    List<VoClient> getLargeAmountSpentClients(Map<String, Object> params);

    Long getSmallAmountSpentClientsCount(Map<String, Object> params);

    List<VoClient> getSmallAmountSpentClients(Map<String, Object> params);

    Long getLargeWaterDurationClientsCount(Map<String, Object> params);

    List<VoClient> getLargeWaterDurationClients(Map<String, Object> params);

    Long getSmallWaterDurationClientsCount(Map<String, Object> params);

    List<VoClient> getSmallWaterDurationClients(Map<String, Object> params);

    /**
     * The result uses its own type, VoIntakeUnOpenValve, rather than VoIntake.
     */
    Long getNeverOpenValveIntakesCount(Map<String, Object> params);

    List<VoIntakeUnOpenValve> getNeverOpenValveIntakes(Map<String, Object> params);

    Long getOpenValveGtIntakesCount(Map<String, Object> params);

    List<VoIntakeOpenCount> getOpenValveGtIntakes(Map<String, Object> params);

    Long getOpenValveLtIntakesCount(Map<String, Object> params);

    List<VoIntakeOpenCount> getOpenValveLtIntakes(Map<String, Object> params);

    Long getUseWaterDurationGtValueIntakesCount(Map<String, Object> params);

    List<VoIntakeOpenCount> getUseWaterDurationGtValueIntakes(Map<String, Object> params);

    /**
     * These two pairs find intakes whose open and close records do not match.
     */
    Long getHaveOpenNoCloseIntakesCount(Map<String, Object> params);

    List<VoIntake> getHaveOpenNoCloseIntakes(Map<String, Object> params);

    Long getNoOpenHaveCloseIntakesCount(Map<String, Object> params);

    List<VoIntake> getNoOpenHaveCloseIntakes(Map<String, Object> params);

    /**
     * Takes a Date range, unlike the ID ranges used by the day-table mappers. startDt and endDt
     * are the names the SQL binds.
     */
    List<VoIcConsumeStatistics> statisticsByIc(@Param("startDt") Date startDt, @Param("endDt") Date endDt);

    List<VoClientConsumeStatistics> statisticsByClient(@Param("startDt") Date startDt, @Param("endDt") Date endDt);
}
