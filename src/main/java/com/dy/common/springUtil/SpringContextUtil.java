/*
 * Stores the ApplicationContext that Spring hands to this component in a static field, so code
 * outside the container can look up beans by type.
 */
package com.dy.common.springUtil;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.lang.NonNull;
import org.springframework.stereotype.Component;

/**
 * 供非 Spring 管理的对象（如定时任务）取得 Spring 容器中的 bean
 */
@Component
public class SpringContextUtil implements ApplicationContextAware {

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(@NonNull ApplicationContext applicationContext) {
        context = applicationContext;
    }

    public static Object getBean(Class<?> type) {
        // Works only after Spring has initialized this component, since context is null before
        // then. It throws when no single bean of the requested type can be found.
        return context.getBean(type);
    }
}
