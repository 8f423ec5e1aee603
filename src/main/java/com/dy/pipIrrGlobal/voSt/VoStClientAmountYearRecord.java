/*
 * One client's water amount, money and number of uses for a single year, with the client's number,
 * name and address.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

/**
 * 农户某年用水量、金额、次数
 */
@Data
public class VoStClientAmountYearRecord {

    public Long clientId;
    public String clientNum;
    public String clientName;
    public String clientAddress;
    public Double amount;
    public Double money;
    public Integer times;
}
