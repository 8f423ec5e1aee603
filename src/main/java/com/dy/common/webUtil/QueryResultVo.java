/*
 * Paging output whose totals and page values calculateAndSet fills in.
 */
package com.dy.common.webUtil;

import lombok.Data;

import java.util.Map;

/**
 * 分页查询结果
 */
@Data
public class QueryResultVo<T> {

    public Long itemTotal;

    public Integer pageTotal;

    public Integer pageCurr;

    public Integer pageSize;

    public T obj;

    /**
     * 依据记录总数计算总页数，并把分页查询的起点（start）和记录数（count）放入查询参数；
     * 未给出当前页按第1页，未给出每页记录数按10条
     * @param itemTotal 记录总数，null 按 0 计
     * @param params 查询参数
     */
    public void calculateAndSet(Long itemTotal, Map<String, Object> params) {
        this.itemTotal = itemTotal == null ? 0L : itemTotal;
        if (pageSize == null || pageSize < 1) {
            pageSize = 10;
        }
        // Ceiling division: 25 items at 10 per page give (25 + 9) / 10 = 3 pages, and 0 items give
        // 0 pages.
        pageTotal = (int) ((this.itemTotal + pageSize - 1) / pageSize);
        if (pageCurr == null || pageCurr < 1) {
            pageCurr = 1;
        }
        // The offset is zero-based, so page 3 at size 10 gives start 20. A page beyond pageTotal
        // is kept as given.
        params.put("start", (pageCurr - 1) * pageSize);
        params.put("count", pageSize);
    }
}
