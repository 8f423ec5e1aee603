/*
 * Declares MyBatis access to intake yearly loss rows: lookup by intake id and year, insert, and
 * full-row update of StLossYear.
 */
package com.dy.pipIrrGlobal.daoSt;

import com.dy.pipIrrGlobal.pojoSt.StLossYear;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 取水口年损耗量统计
 */
@Mapper
public interface StLossYearMapper {

    List<StLossYear> selectByIntakeIdAndYear(@Param("intakeId") Long intakeId, @Param("year") Integer year);

    int insert(StLossYear po);

    int updateByPrimaryKey(StLossYear po);
}
