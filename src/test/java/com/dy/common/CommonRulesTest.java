/*
 * Plain JUnit checks with no Spring context or database; each test pins exact outputs of a static
 * helper or of QueryResultVo paging.
 */
package com.dy.common;

import com.dy.common.util.DateTime;
import com.dy.common.util.IDLongGenerator;
import com.dy.common.webUtil.QueryResultVo;
import org.junit.jupiter.api.Test;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 各项统计所依赖的规则：某日的ID范围、日期转换、分页
 */
class CommonRulesTest {

    @Test
    void oneDayIdsLieBetweenTheDaysStartAndEndIds() {
        // IDs read as yyyyMMddHHmmss followed by five sequence digits. The day's first ID ends in
        // eleven zeros and its last ends in 235959 then 99999, and nineteen digits still fit in a
        // long.
        long start = IDLongGenerator.generateOneDayStartId(2024, 2, 29);
        long end = IDLongGenerator.generateOneDayEndId(2024, 2, 29);
        // 2024-02-29 00:00:00 的第一个ID 与 23:59:59 的最后一个ID
        assertEquals(2024022900000000000L, start);
        assertEquals(2024022923595999999L, end);
        // Neighbouring days do not overlap: the 28th ends below the leap day's start, and the leap
        // day ends below 1 March.
        assertTrue(IDLongGenerator.generateOneDayEndId(2024, 2, 28) < start);
        assertTrue(end < IDLongGenerator.generateOneDayStartId(2024, 3, 1));
    }

    @Test
    void dateConversions() throws Exception {
        assertArrayEquals(new int[]{2024, 3, 1}, DateTime.yyyy_MM_dd_2_ymdGroup("2024-03-01"));
        assertArrayEquals(new int[]{2024, 12}, DateTime.yyyy_MM_ymdGroup("2024-12"));
        assertEquals(29, DateTime.endDayOfMonth(2024, 2));
        assertEquals(28, DateTime.endDayOfMonth(2023, 2));
        // The result is the first date minus the second. 2024 is a leap year, so 1 January 2025
        // less 1 January 2024 is 366, and reversed order gives a negative count.
        assertEquals(366, DateTime.daysBetweenyyyy_MM_dd("2025-01-01", "2024-01-01"));
        assertEquals(-1, DateTime.daysBetweenyyyy_MM_dd("2024-01-01", "2024-01-02"));
        // Both helpers follow today's clock, so the expected values come from LocalDate;
        // substring(0, 7) keeps only yyyy-MM.
        assertEquals(LocalDate.now().minusDays(1).toString(), DateTime.lastXDay_yyyy_MM_dd(1));
        assertEquals(LocalDate.now().minusMonths(1).toString().substring(0, 7), DateTime.lastMonth_ym());
    }

    @Test
    void pagingPutsStartAndCountIntoTheParams() {
        QueryResultVo<Object> rs = new QueryResultVo<>();
        rs.pageCurr = 3;
        rs.pageSize = 10;
        Map<String, Object> params = new HashMap<>();
        // 25 items at 10 per page give 3 pages; page 3 starts at (3 - 1) * 10 = 20 and asks for
        // 10.
        rs.calculateAndSet(25L, params);
        assertEquals(3, rs.pageTotal);
        assertEquals(20, params.get("start"));
        assertEquals(10, params.get("count"));

        QueryResultVo<Object> none = new QueryResultVo<>();
        // A null total counts as zero, and the reused map's start is overwritten with 0.
        none.calculateAndSet(null, params);
        assertEquals(0L, none.itemTotal);
        assertEquals(0, params.get("start"));
    }
}
