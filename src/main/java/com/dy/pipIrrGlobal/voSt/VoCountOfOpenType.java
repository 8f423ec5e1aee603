/*
 * Number of records for one open type, given as a code and a display name.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * 按开阀类型的记录数
 */
@Data
public class VoCountOfOpenType {

    public Integer openType;
    public String openTypeName;
    public Long recordCount;
}
