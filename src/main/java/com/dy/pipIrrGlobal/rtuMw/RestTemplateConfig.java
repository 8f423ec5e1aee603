/*
 * Registers one default RestTemplate as a Spring bean so code that posts to the middleware through
 * Web2RtuMw can have it injected.
 */
package com.dy.pipIrrGlobal.rtuMw;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

@Configuration
public class RestTemplateConfig {

    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }
}
