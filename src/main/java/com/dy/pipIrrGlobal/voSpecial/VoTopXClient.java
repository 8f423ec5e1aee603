/*
 * One row of the client ranking by water amount, with the client's id, number and name.
 */
package com.dy.pipIrrGlobal.voSpecial;

import lombok.Data;

/**
 * 农户用水量排名
 */
@Data
public class VoTopXClient {

    public Long clientId;
    public String clientNum;
    public String clientName;
    public Double amount;
}
