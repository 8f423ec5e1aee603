/*
 * MyBatis mapper counting intakes' latest valve events, grouped by open type and by close type.
 */
package com.dy.pipIrrGlobal.daoRm;

import com.dy.pipIrrGlobal.voSt.VoCountOfCloseType;
import com.dy.pipIrrGlobal.voSt.VoCountOfOpenType;
import org.apache.ibatis.annotations.Mapper;

import java.util.List;
import java.util.Map;

/**
 * 开关阀最后一条（每个取水口一行）
 */
@Mapper
public interface RmOpenCloseValveLastMapper {

    List<VoCountOfOpenType> getCountByOpenType(Map<String, Object> params);

    List<VoCountOfCloseType> getCountByCloseType(Map<String, Object> params);
}
