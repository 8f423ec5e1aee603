/*
 * A client's contact details with the virtual card number vcNum, the operation time and the total
 * recharged.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

import java.util.Date;

/**
 * 农户的虚拟卡注册、充值
 */
@Data
public class VoClientStatistics {

    public Long clientId;
    public String clientNum;
    public String clientName;
    public String phone;
    public String address;
    public String vcNum;
    public Date operateDt;
    public Double rechargeTotal;
}
