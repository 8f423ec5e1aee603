/*
 * Common reply body holding a code, a success flag, a message and typed content.
 */
package com.dy.common.webUtil;

import lombok.Data;

/**
 * 所有请求的统一响应
 */
@Data
public class BaseResponse<T> {

    public String code;

    public boolean success;

    public String msg;

    public T content;

}
