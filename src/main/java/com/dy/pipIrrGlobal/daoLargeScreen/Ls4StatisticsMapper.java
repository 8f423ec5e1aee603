/*
 * MyBatis mapper for large-screen totals. Methods with no parameters count all rows of a kind; the
 * others take a Date or an ID range with a row limit. The m-prefixed counts take a from-date, and
 * some are paired with a never-happened count.
 */
package com.dy.pipIrrGlobal.daoLargeScreen;

import com.dy.pipIrrGlobal.voSpecial.VoTopXClient;
import com.dy.pipIrrGlobal.voSpecial.VoTopXIntake;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.Date;
import java.util.List;

/**
 * 大屏展示统计
 */
@Mapper
public interface Ls4StatisticsMapper {

    /**
     * A single unannotated parameter, so the mapped SQL can refer to it by any name.
     */
    Integer totalCountOfDistrict(Integer level);

    Integer totalCountOfBlock();

    Integer totalCountOfDivide();

    Integer totalCountOfIntake();

    Integer totalCountOfIntakeWithController();

    Integer totalCountOfIntakeWithoutController();

    Integer totalCountOfController();

    Integer totalCountOfControllerTramp();

    Integer totalCountOfOpenValve(Date dt);

    Integer totalCountOfCloseValve(Date dt);

    Integer totalCountOfAlarm(Date dt);

    Integer totalCountOfNoAlarm(Date dt);

    Integer mTotalCountOfReport(Date fromDt);

    Integer mTotalCountOfNoReport(Date fromDt);

    Integer mTotalCountOfNeverReport();

    Integer mTotalCountOfOpenValve(Date fromDt);

    Integer mTotalCountOfCloseValve(Date fromDt);

    Integer mTotalCountOfNeverOpenValve();

    Integer mTotalCountOfAlarm(Date fromDt);

    Integer mTotalCountOfNoAlarm(Date fromDt);

    Integer mTotalCountOfNeverAlarm();

    /**
     * Takes an ID range rather than dates. IDLongGenerator's day start and end IDs give the range
     * covering one day, and count caps the list length.
     */
    List<VoTopXClient> topXClientAtCertainDay(@Param("idStart") Long idStart, @Param("idEnd") Long idEnd, @Param("count") int count);

    List<VoTopXIntake> topXIntakeAtCertainDay(@Param("idStart") Long idStart, @Param("idEnd") Long idEnd, @Param("count") int count);
}
