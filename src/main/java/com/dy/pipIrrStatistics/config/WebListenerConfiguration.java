/*
 * Registers GenerateIdSetSuffixListener as a servlet context listener, so it is notified when the
 * web application context is initialized and destroyed.
 */
package com.dy.pipIrrStatistics.config;

import com.dy.common.webListener.GenerateIdSetSuffixListener;

import jakarta.servlet.ServletContextListener;

import org.springframework.boot.web.servlet.ServletListenerRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class WebListenerConfiguration {

    private final static int order_idSetSuffix = 1;

    @Bean
    public ServletListenerRegistrationBean<? extends ServletContextListener> regSsoListener() {
        ServletListenerRegistrationBean<GenerateIdSetSuffixListener> listenerRegistrationBean = new ServletListenerRegistrationBean<>();

        listenerRegistrationBean.setListener(new GenerateIdSetSuffixListener());
        // Order 1 puts it ahead of ordered registrations with higher order values.
        listenerRegistrationBean.setOrder(order_idSetSuffix);

        return listenerRegistrationBean;
    }

}
