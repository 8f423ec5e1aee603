/*
 * MyBatis mapper for IC card operations. It counts cards opened, lost or recharged, and lists
 * clients by cards opened and recharge totals, each list with a Count twin.
 */
package com.dy.pipIrrGlobal.daoSe;

import com.dy.pipIrrGlobal.voSt.VoClientOpenCardCount;
import com.dy.pipIrrGlobal.voSt.VoClientRechargeTotal;
import org.apache.ibatis.annotations.Mapper;

import java.util.List;
import java.util.Map;

/**
 * IC卡操作
 */
@Mapper
public interface SeCardOperateMapper {

    /**
     * These three counts have no list partner; each returns a single total.
     */
    Long getOpenCountIcCardsCount(Map<String, Object> params);

    Long getLossCountIcCardsCount(Map<String, Object> params);

    Long getRechargeCountIcCardsCount(Map<String, Object> params);

    Long getOpenIcCardClientsCount(Map<String, Object> params);

    List<VoClientOpenCardCount> getOpenIcCardClients(Map<String, Object> params);

    Long getRechargeTotalClientsCount(Map<String, Object> params);

    List<VoClientRechargeTotal> getRechargeTotalClients(Map<String, Object> params);

    Long getRechargeTotalGtValueClientsCount(Map<String, Object> params);

    List<VoClientRechargeTotal> getRechargeTotalGtValueClients(Map<String, Object> params);
}
