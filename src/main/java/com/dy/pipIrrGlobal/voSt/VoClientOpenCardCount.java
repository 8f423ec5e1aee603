/*
 * How many cards a client has opened, with the client's number and name.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * 农户开卡数
 */
@Data
public class VoClientOpenCardCount {

    public Long clientId;
    public String clientNum;
    public String clientName;
    public Long openCardCount;
}
