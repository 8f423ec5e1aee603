/*
 * Carries a command to the middleware and, in the same shape, the middleware's result for it.
 */
package com.dy.common.mw.protocol;

import lombok.Data;

/**
 * 发往通信中间件的命令，及中间件返回的命令结果
 */
@Data
public class Command {

    public String code;

    public String type;

    /**
     * 命令参数；命令结果中为 CommandBackParam
     */
    public Object param;

    /**
     * 命令结果的附件
     */
    public Object attachment;

}
