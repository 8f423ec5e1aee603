package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * IC卡
 */
@Data
public class VoICCard {

    public Long cardNum;
    public String clientNum;
    public String clientName;
}
