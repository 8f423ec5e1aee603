/*
 * Registers exactly one servlet filter, mapped to all paths, and the pipIrr.global.dev property
 * picks which one at startup. In development a filter is installed that is handed the fixed data
 * source name from pipIrr.global.dsName. Otherwise the user-token filter is registered instead.
 */
package com.dy.pipIrrStatistics.config;

import com.dy.common.webFilter.DevOfDataSourceNameSetFilter;
import com.dy.common.webFilter.UserTokenFilter;

import jakarta.servlet.Filter;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class WebFilterConfiguration {

    @Value("${pipIrr.global.dev}")
    public String isDevStage;
    @Value("${pipIrr.global.dsName}")
    public String dsName;

    /**
     * Both orders are 1, but this bean only ever registers one of the two filters, so they never
     * compete for position.
     */
    private final static int order_UserTokenFilter = 1;
    private final static int order_DevOfDataSourceNameSetFilter = 1;

    @Bean
    public FilterRegistrationBean<? extends Filter> RegFilter() {
        FilterRegistrationBean<Filter> filterRegistrationBean = new FilterRegistrationBean<>();

        // The check trims the value and ignores case, so " TRUE " enables development mode. A null
        // or blank value, or any other text, selects the token filter.
        if(isDevStage != null && !isDevStage.trim().equals("") && isDevStage.trim().equalsIgnoreCase("true")) {
            // 是否开发阶段,
            // 开发阶段，注册 开发时特定的数据源名称的过滤器 filter
            filterRegistrationBean.setFilter(new DevOfDataSourceNameSetFilter());
            filterRegistrationBean.addUrlPatterns("/*");
            // The data source name reaches the filter as its init parameter named dataSourceName.
            filterRegistrationBean.addInitParameter("dataSourceName", dsName);
            filterRegistrationBean.setName("DevOfDataSourceNameSetFilter");
            filterRegistrationBean.setOrder(order_DevOfDataSourceNameSetFilter);
        } else {
            // 正常运行阶段，注册验证 token 的过滤器 filter
            filterRegistrationBean.setFilter(new UserTokenFilter());
            filterRegistrationBean.addUrlPatterns("/*");
            filterRegistrationBean.setName("UserTokenFilter");
            filterRegistrationBean.setOrder(order_UserTokenFilter);
        }

        return filterRegistrationBean;
    }
}
