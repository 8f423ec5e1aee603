/*
 * Replaces Org.OrgList with the organisations resource, parsed as a JSON array of OrgVo.
 */
package com.dy.pipIrrGlobal.util;

import com.alibaba.fastjson2.JSON;
import com.dy.common.multiDataSource.MultiDataSourceConfig;
import org.springframework.core.io.ResourceLoader;

import java.io.InputStream;

/**
 * 需要组织列表的监听器的基类：由组织配置（classpath:orgs.json）得到 Org.OrgList
 */
public class OrgListenerSupport {

    protected void init(ResourceLoader resourceLoader) throws Exception {
        // try-with-resources closes the stream even if parsing throws, and the exception still
        // reaches the caller.
        try (InputStream in = resourceLoader.getResource(MultiDataSourceConfig.ORGS_RESOURCE).getInputStream()) {
            Org.OrgList = JSON.parseArray(in.readAllBytes(), Org.OrgVo.class);
        }
    }
}
