/*
 * Base for controller tests: boots the application with MockMvc on the test data source, runs the
 * two scripts before each test method, and lets subclasses send GET requests with parameters.
 */
package com.dy.pipIrrStatistics;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * 开发模式下启动的服务（数据源 test，即 pip_irr_test），每个测试前建表并装入共用的基础信息
 */
@SpringBootTest(properties = "pipIrr.global.dsName=test")
@AutoConfigureMockMvc
@Sql({"/sql/schema.sql", "/data/base.sql"})
public abstract class DbTestSupport {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    /**
     * GET 请求，参数依次为名称、值
     */
    protected ResultActions query(String url, String... nameValues) throws Exception {
        var rq = MockMvcRequestBuilders.get(url);
        // Steps two at a time, so names sit at even indexes and values at odd ones; an odd count
        // throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < nameValues.length; i += 2) {
            rq.param(nameValues[i], nameValues[i + 1]);
        }
        return mvc.perform(rq);
    }
}
