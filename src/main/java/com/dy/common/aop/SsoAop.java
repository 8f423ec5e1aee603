package com.dy.common.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注需要登录用户的请求处理方法。
 * 登录验证属于系统的单点登录服务（本服务不包含），这里只保留注解本身。
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SsoAop {
}
