/*
 * Pairs the list of years with per-client rows whose numbered slots follow that list's order.
 */
package com.dy.pipIrrGlobal.voSt;

import lombok.Data;

import java.util.List;

/**
 * 农户各年用水量、金额、次数
 */
@Data
public class VoStClientAmountYear {

    public List<Integer> yearGrp;
    public List<VoStClientAmountYearRecords> records;
}
