/*
 * Number of records for one close type, given as a code and a display name.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * 按关阀类型的记录数
 */
@Data
public class VoCountOfCloseType {

    public Integer closeType;
    public String closeTypeName;
    public Long recordCount;
}
