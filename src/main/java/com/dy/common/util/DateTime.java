/*
 * Formats the current date and time, and splits, parses and bounds dates as strings, int arrays
 * and java.util.Date values. The java.time methods share two immutable formatters and use the
 * system default time zone. The two parsing methods create a new SimpleDateFormat on every call.
 */
package com.dy.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/**
 * 日期时间的转换
 */
public class DateTime {

    /**
     * DateTimeFormatter is immutable and thread-safe, so these static instances can be shared by
     * concurrent callers.
     */
    private static final DateTimeFormatter ymd = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter ymdhms = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * 今天，yyyy-MM-dd
     */
    public static String yyyy_MM_dd() {
        return LocalDate.now().format(ymd);
    }

    /**
     * 今年，yyyy
     */
    public static String yyyy() {
        return String.valueOf(LocalDate.now().getYear());
    }

    /**
     * x天前的日期，yyyy-MM-dd
     */
    public static String lastXDay_yyyy_MM_dd(int x) {
        // A negative x gives a future date; for example, x = -1 is tomorrow.
        return LocalDate.now().minusDays(x).format(ymd);
    }

    /**
     * x小时前的时间，yyyy-MM-dd HH:mm:ss
     */
    public static String lastXHour_yyyy_MM_dd_HH_mm_ss(int x) {
        return LocalDateTime.now().minusHours(x).format(ymdhms);
    }

    /**
     * 上个月，yyyy-MM
     */
    public static String lastMonth_ym() {
        // YearMonth.toString already yields yyyy-MM, and in January the result steps back to
        // December of the previous year.
        return YearMonth.now().minusMonths(1).toString();
    }

    /**
     * yyyy-MM-dd 分解为 {年, 月, 日}
     */
    public static int[] yyyy_MM_dd_2_ymdGroup(String yyyy_MM_dd) {
        // The MM and dd fields expect two digits each, so a month written as 3 instead of 03
        // throws DateTimeParseException.
        LocalDate d = LocalDate.parse(yyyy_MM_dd, ymd);
        return new int[]{d.getYear(), d.getMonthValue(), d.getDayOfMonth()};
    }

    /**
     * yyyy-MM 分解为 {年, 月}
     */
    public static int[] yyyy_MM_ymdGroup(String yyyy_MM) throws Exception {
        // Parses the ISO yyyy-MM form; invalid input throws DateTimeParseException.
        YearMonth ym = YearMonth.parse(yyyy_MM);
        return new int[]{ym.getYear(), ym.getMonthValue()};
    }

    /**
     * 某月的最后一天
     */
    public static int endDayOfMonth(int year, int month) {
        // Accounts for leap years, so February gives 29 in a leap year and 28 otherwise. A month
        // outside 1 to 12 throws.
        return YearMonth.of(year, month).lengthOfMonth();
    }

    /**
     * 某日 00:00:00
     */
    public static Date startOfDay(int year, int month, int day) {
        // Returns midnight in the system default zone, so the same day maps to different instants
        // on hosts with different zones.
        return Date.from(LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /**
     * 某日 23:59:59
     */
    public static Date endOfDay(int year, int month, int day) {
        // Stops at second 59 with no fraction, so a time later in that final second falls after
        // this bound.
        return Date.from(LocalDate.of(year, month, day).atTime(23, 59, 59).atZone(ZoneId.systemDefault()).toInstant());
    }

    /**
     * 由 yyyy-MM-dd 得到日期
     */
    public static Date dateFrom_yyyy_MM_dd(String yyyy_MM_dd) throws ParseException {
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
        // failing; for example, month 13 becomes January of the next year.
        return new SimpleDateFormat("yyyy-MM-dd").parse(yyyy_MM_dd);
    }

    /**
     * 由 yyyy-MM-dd HH:mm:ss 得到日期时间
     */
    public static Date dateFrom_yyyy_MM_dd_HH_mm_ss(String yyyy_MM_dd_HH_mm_ss) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(yyyy_MM_dd_HH_mm_ss);
    }

    /**
     * 两个日期（yyyy-MM-dd）相差的天数，第一个日期在前时为负数
     */
    public static long daysBetweenyyyy_MM_dd(String yyyy_MM_dd1, String yyyy_MM_dd2) throws Exception {
        // The arguments are swapped inside between(), so the result is date1 minus date2: a date1
        // one day after date2 gives 1.
        return ChronoUnit.DAYS.between(LocalDate.parse(yyyy_MM_dd2, ymd), LocalDate.parse(yyyy_MM_dd1, ymd));
    }
}
