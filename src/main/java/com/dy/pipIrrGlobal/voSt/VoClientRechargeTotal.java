/*
 * A client's total recharged money and number of recharges, with the client's number and name.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * 农户充值合计
 */
@Data
public class VoClientRechargeTotal {

    public Long clientId;
    public String clientNum;
    public String clientName;
    public Double rechargeTotal;
    public Long rechargeTimes;
}
