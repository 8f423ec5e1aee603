/*
 * Holds the organisation list in one static field shared process-wide; each entry names an
 * organisation and its database connection settings.
 */
package com.dy.pipIrrGlobal.util;

import java.util.List;

/**
 * 组织（灌区），每个组织有自己的数据库
 */
public class Org {

    public static List<OrgVo> OrgList;

    public static class OrgVo {
        /**
         * 组织标识，也是其数据源的名称
         */
        public String tag;

        public String name;

        public String url;

        public String user;

        public String password;
    }
}
