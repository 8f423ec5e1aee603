/*
 * A Spring bean that logs the data source tag DataSourceContext holds when doJob is called, such
 * as one set by TestJob.
 */
package com.dy.pipIrrStatistics.statistics;

import com.dy.common.multiDataSource.DataSourceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class TestWorker {
    private static final Logger log = LoggerFactory.getLogger(TestWorker.class);

    public void doJob(){
        String orgTag = DataSourceContext.get();
        log.info("我的数据源是：" + orgTag);
    }
}
