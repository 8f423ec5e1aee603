/*
 * A client's contact details plus totals: valve openings, water, money, watering duration and the
 * time of the latest recharge.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

import java.util.Date;

/**
 * 农户及其统计值
 */
@Data
public class VoClient {

    public Long clientId;
    public String clientNum;
    public String clientName;
    public String phone;
    public String address;
    public Long openCount;
    public Double waterConsumption;
    public Double amountSpent;
    public Double waterDuration;
    public Date lastRechargeDt;
}
