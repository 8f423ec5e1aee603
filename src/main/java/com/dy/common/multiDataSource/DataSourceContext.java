/*
 * Holds one organization tag per thread, which the routing data source reads to pick a pool.
 */
package com.dy.common.multiDataSource;

/**
 * 当前线程所用数据源的组织标识
 */
public class DataSourceContext {

    private static final ThreadLocal<String> tag = new ThreadLocal<>();

    public static void set(String orgTag) {
        tag.set(orgTag);
    }

    public static String get() {
        return tag.get();
    }
}
