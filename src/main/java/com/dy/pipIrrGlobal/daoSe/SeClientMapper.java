/*
 * MyBatis mapper listing card usage per client, with a Count twin taking the same params map.
 */
package com.dy.pipIrrGlobal.daoSe;

import com.dy.pipIrrGlobal.voSt.VoCardUsage;
import org.apache.ibatis.annotations.Mapper;

import java.util.List;
import java.util.Map;

/**
 * 农户
 */
@Mapper
public interface SeClientMapper {

    Long getClientUsagesCount(Map<String, Object> params);

    List<VoCardUsage> getClientUsages(Map<String, Object> params);
}
