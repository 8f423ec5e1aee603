/*
 * Declares MyBatis access to intake yearly water-use rows: lookup by intake id and year, insert,
 * and full-row update of StIntakeAmountYear.
 */
package com.dy.pipIrrGlobal.daoSt;

import com.dy.pipIrrGlobal.pojoSt.StIntakeAmountYear;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 取水口年用水量统计
 */
@Mapper
public interface StIntakeAmountYearMapper {

    List<StIntakeAmountYear> selectByIntakeIdAndYear(@Param("intakeId") Long intakeId, @Param("year") Integer year);

    int insert(StIntakeAmountYear po);

    int updateByPrimaryKey(StIntakeAmountYear po);
}
