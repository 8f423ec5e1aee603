#!/usr/bin/env bash
# 安装并启动 MariaDB（Debian 软件包），建立服务用户 pipIrr 及示例、测试数据库
set -eu
if ! command -v mysqld >/dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mysqladmin ping >/dev/null 2>&1; then
    (mysqld_safe >/dev/null 2>&1 &)
    for i in $(seq 1 30); do mysqladmin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mysql -uroot <<'SQL'
CREATE USER IF NOT EXISTS 'pipIrr'@'localhost' IDENTIFIED BY 'pipIrr';
GRANT ALL ON `pip_irr%`.* TO 'pipIrr'@'localhost';
CREATE DATABASE IF NOT EXISTS pip_irr_ym;
CREATE DATABASE IF NOT EXISTS pip_irr_test;
CREATE DATABASE IF NOT EXISTS pip_irr_test2;
SQL
mysql -upipIrr -ppipIrr pip_irr_ym < src/main/resources/sql/schema.sql
