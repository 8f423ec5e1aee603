/*
 * Seeds a second organisation, test2, with one intake while the default test database holds three
 * from base.sql. It then compares the baseInfo counts each tag returns, after first checking a
 * request without a token.
 */
package com.dy.pipIrrStatistics;

import com.dy.common.multiDataSource.DataSourceContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import javax.sql.DataSource;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 非开发模式：请求须带用户令牌，按请求头 tag 中的组织标识选择该组织的数据库
 */
@SpringBootTest(properties = "pipIrr.global.dev=false")
@AutoConfigureMockMvc
@Sql({"/sql/schema.sql", "/data/base.sql"})
class UserTokenTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private DataSource dataSource;

    @Autowired
    private JdbcTemplate jdbc;

    @AfterEach
    void clearTag() {
        // Resets the tag after every test so a tag set directly on DataSourceContext is not left
        // in place for later code.
        DataSourceContext.set(null);
    }

    @Test
    void requestWithoutTokenIsRefused() throws Exception {
        // Without a token, the body reports failure and carries no content at all.
        mvc.perform(get("/ls4Statistics/baseInfo"))
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.content").doesNotExist());
    }

    @Test
    void tagSelectsTheOrganisationsDatabase() throws Exception {
        DataSourceContext.set("test2");
        // schema.sql runs through the injected DataSource while the tag is test2.
        new ResourceDatabasePopulator(new ClassPathResource("sql/schema.sql")).execute(dataSource);
        // Empties pr_intake first so test2 holds exactly one intake, whatever it held before.
        jdbc.update("DELETE FROM pr_intake");
        jdbc.update("INSERT INTO pr_intake (id, name) VALUES (1, 'X-01')");
        // Clears the tag again so the requests below must choose the database from the tag header
        // alone.
        DataSourceContext.set(null);

        mvc.perform(get("/ls4Statistics/baseInfo").header("token", "t1").header("tag", "test2"))
                .andExpect(jsonPath("$.content.totalCountOfIntake").value(1));
        // Tag test sees the three intakes from base.sql while test2 saw one, so the two databases
        // are kept apart.
        mvc.perform(get("/ls4Statistics/baseInfo").header("token", "t1").header("tag", "test"))
                .andExpect(jsonPath("$.content.totalCountOfIntake").value(3));
    }
}
