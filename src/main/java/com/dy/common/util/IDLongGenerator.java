/*
 * Computes the smallest and largest possible ID for a day from the digit layout: the yyyyMMdd part
 * is shifted left by six digits for the time and by five more for the sequence and suffix.
 */
package com.dy.common.util;

/**
 * 记录的长整型ID，以生成时间开头：
 * yyyyMMddHHmmss（14位） + 同一秒内的序号（3位） + 后缀（2位，由配置设置）。
 * 因此某一天生成的所有ID都在 generateOneDayStartId 与 generateOneDayEndId 之间。
 */
public class IDLongGenerator {

    private static final long timeFactor = 100000L;

    private static int suffix = 0;

    /**
     * 设置ID后缀（0-99）
     */
    public static void setSuffix(int idSuffix) {
        suffix = idSuffix;
    }

    /**
     * 某日生成的最小ID
     */
    public static long generateOneDayStartId(int year, int month, int day) {
        // The day part is followed by eleven zero digits.
        return dayPart(year, month, day) * 1000000L * timeFactor;
    }

    /**
     * 某日生成的最大ID
     */
    public static long generateOneDayEndId(int year, int month, int day) {
        // 235959 fills the time digits, and timeFactor - 1, which is 99999, fills the sequence and
        // suffix digits.
        return (dayPart(year, month, day) * 1000000L + 235959L) * timeFactor + (timeFactor - 1);
    }

    private static long dayPart(int year, int month, int day) {
        return year * 10000L + month * 100L + day;
    }
}
