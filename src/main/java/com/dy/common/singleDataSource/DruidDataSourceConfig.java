/*
 * Provides the single application DataSource as a new Druid pool; Spring binds its url,
 * credentials and pool settings from spring.datasource.* after the method returns.
 */
package com.dy.common.singleDataSource;

import com.alibaba.druid.pool.DruidDataSource;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import javax.sql.DataSource;

/**
 * 单数据源配置（spring.datasource.*）。多数据源的应用把它排除在组件扫描之外
 */
@Configuration
public class DruidDataSourceConfig {

    @Bean
    @ConfigurationProperties(prefix = "spring.datasource")
    public DataSource dataSource() {
        return new DruidDataSource();
    }
}
