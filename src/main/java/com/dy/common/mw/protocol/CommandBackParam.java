/*
 * Result payload of a middleware command, with a nullable success flag.
 */
package com.dy.common.mw.protocol;

import lombok.Data;

/**
 * 命令执行结果
 */
@Data
public class CommandBackParam {

    public Boolean success;

}
