package com.dy.common.multiDataSource;

import org.springframework.context.annotation.Import;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 启用多数据源：每个组织（机构）一个数据源，按当前线程的组织标识选择
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Import(MultiDataSourceConfig.class)
public @interface EnableMultiDataSource {
}
