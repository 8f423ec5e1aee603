/*
 * Paging input with a 1-based current page and a page size, both nullable.
 */
package com.dy.common.webUtil;

import lombok.Data;

/**
 * 分页查询条件：当前页（从1开始）和每页记录数
 */
@Data
public class QueryConditionVo {

    public Integer pageCurr;

    public Integer pageSize;

}
