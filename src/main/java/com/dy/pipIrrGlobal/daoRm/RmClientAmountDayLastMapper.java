/*
 * MyBatis mapper for per-client daily use. Each list query has a Count twin that takes the same
 * params map.
 */
package com.dy.pipIrrGlobal.daoRm;

import com.dy.pipIrrGlobal.voSt.VoClient;
import com.dy.pipIrrGlobal.voSt.VoDayClient;
import com.dy.pipIrrGlobal.voSt.VoMonthClient;
import org.apache.ibatis.annotations.Mapper;

import java.util.List;
import java.util.Map;

/**
 * 农户日用水量（每个农户每日一行）
 */
@Mapper
public interface RmClientAmountDayLastMapper {

    /**
     * The count can go to QueryResultVo.calculateAndSet, which puts start and count into the
     * params map that the list query then takes.
     */
    Long getDayAmountAndMoneyCount(Map<String, Object> params);

    List<VoDayClient> getDayAmountAndMoney(Map<String, Object> params);

    Long getMonthAmountAndMoneyCount(Map<String, Object> params);

    List<VoMonthClient> getMonthAmountAndMoney(Map<String, Object> params);

    Long getNotRechargeLastClientsCount(Map<String, Object> params);

    List<VoClient> getNotRechargeLastClients(Map<String, Object> params);
}
