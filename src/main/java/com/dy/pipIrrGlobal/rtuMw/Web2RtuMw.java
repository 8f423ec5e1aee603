/*
 * Subclasses build a command, resolve the middleware URL for a path and POST the command there. A
 * failed post is logged and returns null, which callers must check.
 */
package com.dy.pipIrrGlobal.rtuMw;

import com.dy.common.mw.protocol.Command;
import com.dy.common.webUtil.BaseResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;
import org.springframework.web.client.RestTemplate;

/**
 * 向通信中间件（rtuMw）发送命令的服务的基类，中间件的地址由配置 mw.webUrl 给出
 */
public class Web2RtuMw {

    private static final Logger log = LoggerFactory.getLogger(Web2RtuMw.class);

    /**
     * 内部命令
     */
    protected Command createInnerCommand(String code) {
        Command com = new Command();
        com.code = code;
        com.type = "innerCommand";
        return com;
    }

    protected String get2MwRequestUrl(Environment env, String path) {
        // Plain concatenation with no separator added, so path must start with the slash the base
        // lacks.
        return env.getProperty("mw.webUrl") + path;
    }

    /**
     * @return 中间件的响应，不能访问中间件时为 null
     */
    protected BaseResponse<?> sendPostRequest2Mw(RestTemplate restTemplate, String url, Object body) {
        try {
            // Any exception is caught below, including those RestTemplate raises for HTTP error
            // statuses.
            return restTemplate.postForObject(url, body, BaseResponse.class);
        } catch (Exception e) {
            log.error("向通信中间件发送命令失败：" + url, e);
            return null;
        }
    }
}
