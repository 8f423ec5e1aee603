/*
 * Lombok @Data row holding one client's consumed amount and count for one year.
 */
package com.dy.pipIrrGlobal.pojoSt;

import lombok.Data;

/**
 * 农户年消费金额、次数统计
 */
@Data
public class StConsumeClientYear {

    public Long id;

    public Long clientId;
    public Integer year;

    public Double amount;

    public Integer times;
}
