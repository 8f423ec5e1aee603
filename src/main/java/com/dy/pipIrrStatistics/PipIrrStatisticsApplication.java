/*
 * Starts the statistics web service as a Spring Boot application. Component scanning covers the
 * shared com.dy.common and com.dy.pipIrrGlobal packages as well as this one. MyBatis mapper
 * interfaces are registered from the listed pipIrrGlobal dao packages, and AspectJ proxying is
 * switched on so aspects can wrap beans.
 */
package com.dy.pipIrrStatistics;

import com.dy.common.multiDataSource.EnableMultiDataSource;
import com.dy.common.singleDataSource.DruidDataSourceConfig;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.FilterType;

/**
 * Without the exclude filter, the scan of com.dy.common would pick up DruidDataSourceConfig.
 * ASSIGNABLE_TYPE also keeps out any subclass of it.
 */
@SpringBootApplication
@EnableAspectJAutoProxy
@EnableMultiDataSource
@ComponentScan(basePackages = {"com.dy.common","com.dy.pipIrrGlobal","com.dy.pipIrrStatistics"},
		excludeFilters = @ComponentScan.Filter(type = FilterType.ASSIGNABLE_TYPE, classes = DruidDataSourceConfig.class))
@MapperScan(basePackages = {"com.dy.pipIrrGlobal.daoRm","com.dy.pipIrrGlobal.daoPr","com.dy.pipIrrGlobal.daoSe","com.dy.pipIrrGlobal.daoBa",
		"com.dy.pipIrrGlobal.daoSt","com.dy.pipIrrGlobal.daoFi","com.dy.pipIrrGlobal.daoSpecial","com.dy.pipIrrGlobal.daoAllRound",
		"com.dy.pipIrrGlobal.daoLargeScreen"})
public class PipIrrStatisticsApplication {

	public static void main(String[] args) {
		SpringApplication.run(PipIrrStatisticsApplication.class, args);
	}

}
