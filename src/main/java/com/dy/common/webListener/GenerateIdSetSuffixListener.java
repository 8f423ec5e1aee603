/*
 * Copies the idSuffix context parameter into IDLongGenerator once, at application startup.
 */
package com.dy.common.webListener;

import com.dy.common.util.IDLongGenerator;
import jakarta.servlet.ServletContextEvent;
import jakarta.servlet.ServletContextListener;

/**
 * Web 应用启动时，由初始化参数 idSuffix（server.servlet.context-parameters.idSuffix）设置ID后缀
 */
public class GenerateIdSetSuffixListener implements ServletContextListener {

    @Override
    public void contextInitialized(ServletContextEvent sce) {
        String idSuffix = sce.getServletContext().getInitParameter("idSuffix");
        // An absent or blank value keeps the default suffix 0. A non-numeric value throws
        // NumberFormatException.
        if (idSuffix != null && !idSuffix.trim().equals("")) {
            IDLongGenerator.setSuffix(Integer.parseInt(idSuffix.trim()));
        }
    }
}
