/*
 * Rejects any request without a token header by writing a failure BaseResponse as JSON and
 * stopping the chain. Otherwise it copies the tag header into DataSourceContext, so downstream
 * database calls go to that organization's pool, and continues the chain.
 */
package com.dy.common.webFilter;

import com.dy.common.multiDataSource.DataSourceContext;
import com.dy.common.webUtil.BaseResponseUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import jakarta.servlet.Filter;
import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletResponse;
import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;

/**
 * 正常运行阶段：请求须在请求头 token 中带有用户令牌，在请求头 tag 中带有组织标识，按组织标识选择数据源。
 * 令牌由系统的单点登录服务签发和验证（本服务不包含），这里只检查令牌是否存在。
 */
public class UserTokenFilter implements Filter {

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest req = (HttpServletRequest) request;
        String token = req.getHeader("token");
        // A blank or whitespace-only token counts as missing; only its presence is checked here.
        if (token == null || token.trim().equals("")) {
            response.setContentType("application/json;charset=UTF-8");
            new ObjectMapper().writeValue(response.getOutputStream(), BaseResponseUtils.buildFail("用户令牌不能为空"));
            // Returning without calling chain.doFilter means no controller runs, and the HTTP
            // status stays as it was.
            return;
        }
        // A missing tag header stores null, which makes the routing source use its default pool.
        DataSourceContext.set(req.getHeader("tag"));
        chain.doFilter(request, response);
    }
}
