/*
 * Declares MyBatis queries for two special reports, one on suspected water theft and one on
 * abnormal valve closing. Each report has a total query and a list query, both driven by a
 * parameter map.
 */
package com.dy.pipIrrGlobal.daoSpecial;

import com.dy.pipIrrGlobal.voSpecial.VoAbnormalCloseValve;
import com.dy.pipIrrGlobal.voSpecial.VoSteal;
import org.apache.ibatis.annotations.Mapper;

import java.util.List;
import java.util.Map;

/**
 * 专项统计：涉嫌偷水、异常关阀
 */
@Mapper
public interface SpecialMapper {

    Long selectStealTotal(Map<String, Object> params);

    List<VoSteal> selectStealSome(Map<String, Object> params);

    Long selectAbnormalCloseValveTotal(Map<String, Object> params);

    List<VoAbnormalCloseValve> selectAbnormalCloseValveSome(Map<String, Object> params);
}
