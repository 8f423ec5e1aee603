/*
 * Builds the primary DataSource as a routing source over one Druid pool per entry in
 * classpath:orgs.json, keyed by each entry's tag. On each connection request the router calls
 * determineCurrentLookupKey, which returns the tag DataSourceContext holds for the current thread.
 * Web filters therefore have to set the tag before any mapper runs on that thread. When no tag is
 * set, the first organization in the file serves the request.
 */
package com.dy.common.multiDataSource;

import com.alibaba.druid.pool.DruidDataSource;
import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Primary;
import org.springframework.core.io.ResourceLoader;
import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

import javax.sql.DataSource;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 由 EnableMultiDataSource 引入：依据组织配置（classpath:orgs.json）为每个组织建立一个 Druid 连接池，
 * 每次取连接时按 DataSourceContext 中的组织标识选择；未设置标识时用第一个组织的数据源
 */
public class MultiDataSourceConfig {

    public static final String ORGS_RESOURCE = "classpath:orgs.json";

    @Bean
    @Primary
    public DataSource dataSource(ResourceLoader resourceLoader) throws Exception {
        JSONArray orgs;
        // The whole resource is read and parsed as one JSON array, so a missing file or malformed
        // JSON throws and this bean is not created.
        try (InputStream in = resourceLoader.getResource(ORGS_RESOURCE).getInputStream()) {
            orgs = JSON.parseArray(in.readAllBytes());
        }
        Map<Object, Object> targets = new LinkedHashMap<>();
        for (int i = 0; i < orgs.size(); i++) {
            JSONObject org = orgs.getJSONObject(i);
            DruidDataSource ds = new DruidDataSource();
            ds.setName(org.getString("tag"));
            ds.setUrl(org.getString("url"));
            ds.setUsername(org.getString("user"));
            ds.setPassword(org.getString("password"));
            ds.setValidationQuery("SELECT 1");
            // The map is keyed by tag. A duplicate tag replaces the earlier pool but keeps its
            // original position, because LinkedHashMap preserves first-insertion order.
            targets.put(org.getString("tag"), ds);
        }
        AbstractRoutingDataSource routing = new AbstractRoutingDataSource() {
            @Override
            protected Object determineCurrentLookupKey() {
                // Called on every connection request, so the choice follows the tag set on the
                // calling thread at that moment.
                return DataSourceContext.get();
            }
        };
        routing.setTargetDataSources(targets);
        if (!targets.isEmpty()) {
            // Insertion order decides the fallback: orgs [A, B] make A serve threads with no tag.
            // An empty array leaves no default at all.
            routing.setDefaultTargetDataSource(targets.values().iterator().next());
        }
        return routing;
    }
}
