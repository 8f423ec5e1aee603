/*
 * One IC card's opening time and holder, with its total recharged, water used and money spent.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

import java.util.Date;

/**
 * IC卡的开卡、用水、充值
 */
@Data
public class VoCardUsage {

    public Long cardNum;
    public String clientNum;
    public String clientName;
    public Date openDt;
    public Double rechargeTotal;
    public Double waterAmount;
    public Double moneySpent;
}
