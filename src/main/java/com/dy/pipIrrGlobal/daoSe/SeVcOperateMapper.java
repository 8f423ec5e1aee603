/*
 * Declares MyBatis queries for virtual-card statistics. Each list query is paired with a count
 * query taking the same kind of parameter map, and a separate query returns the total balance.
 */
package com.dy.pipIrrGlobal.daoSe;

import com.dy.pipIrrGlobal.voSt.VoClientStatistics;
import org.apache.ibatis.annotations.Mapper;

import java.util.List;
import java.util.Map;

/**
 * 虚拟卡操作
 */
@Mapper
public interface SeVcOperateMapper {

    Long getRegisterVcClientsCount(Map<String, Object> params);

    List<VoClientStatistics> getRegisterVcClients(Map<String, Object> params);

    Long getRegisterCount(Map<String, Object> params);

    Long getRechargeCount(Map<String, Object> params);

    /**
     * This query takes no parameters and returns a single Double.
     */
    Double getTotalBalance();

    Long getLargeRechargeClientsCount(Map<String, Object> params);

    List<VoClientStatistics> getLargeRechargeClients(Map<String, Object> params);
}
