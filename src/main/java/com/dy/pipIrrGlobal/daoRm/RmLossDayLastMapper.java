/*
 * MyBatis mapper for per-intake daily loss reports, daily and monthly, each with a Count twin
 * taking the same params map.
 */
package com.dy.pipIrrGlobal.daoRm;

import com.dy.pipIrrGlobal.voSt.VoDayLoss;
import com.dy.pipIrrGlobal.voSt.VoMonthAmount;
import org.apache.ibatis.annotations.Mapper;

import java.util.List;
import java.util.Map;

/**
 * 取水口日损耗量（每个取水口每日一行）
 */
@Mapper
public interface RmLossDayLastMapper {

    Long getDayLossAmountCount(Map<String, Object> params);

    List<VoDayLoss> getDayLossAmount(Map<String, Object> params);

    Long getMonthLossAmountCount(Map<String, Object> params);

    List<VoMonthAmount> getMonthLossAmount(Map<String, Object> params);
}
