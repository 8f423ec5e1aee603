/*
 * MyBatis mapper for client IC cards, giving the total money on cards, card usage lists, and
 * recharge and consumption totals for a time window.
 */
package com.dy.pipIrrGlobal.daoSe;

import com.dy.pipIrrGlobal.voSt.VoCardUsage;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * 农户的IC卡
 */
@Mapper
public interface SeClientCardMapper {

    Double getTotalMoneyIcCards();

    List<VoCardUsage> getCardUsagesCount(Map<String, Object> params);

    List<VoCardUsage> getCardUsages(Map<String, Object> params);

    /**
     * The window is passed as two strings under the names the SQL binds. The Float result can be
     * null if the query returns no row.
     */
    Float getTotalRecharge(@Param("timeStart") String timeStart, @Param("timeStop") String timeStop);

    Float getTotalConsumption(@Param("timeStart") String timeStart, @Param("timeStop") String timeStop);
}
