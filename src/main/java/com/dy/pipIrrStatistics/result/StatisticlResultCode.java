/*
 * Enumerates the error outcomes of the statistics queries, each pairing a numeric code from 10001
 * to 10004 with a Chinese message; Lombok's Getter exposes both.
 */
package com.dy.pipIrrStatistics.result;

import lombok.Getter;

@Getter
public enum StatisticlResultCode {

    /**
     * 无符合条件的记录
     */
    NO_RECORDS(10001, "没有符合条件的记录"),
    /**
     * 年份月份为空
     */
    YEAR_AND_MONTH_CANNOT_BE_NULL(10002, "年份和月份不能为空"),
    /**
     * 年份或月份错误
     */
    YEAR_OR_MONTH_IS_ERROR(10003, "年份或月份错误"),

    /**
     * 年份为空
     */
    YEAR_CANNOT_BE_NULL(10004, "年份不能为空");


    private final Integer code;

    private final String message;

    StatisticlResultCode(final Integer code, final String message) {
        this.code = code;
        this.message = message;
    }

}
