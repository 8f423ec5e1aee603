/*
 * Builds BaseResponse objects with fixed codes. Only buildSuccess sets content and success true;
 * the other three builders differ only in their code and the caller's message.
 */
package com.dy.common.webUtil;

public class BaseResponseUtils {

    public static final String CODE_SUCCESS = "0001";
    public static final String CODE_FAIL = "0002";
    public static final String CODE_ERROR = "0003";
    public static final String CODE_EXCEPTION = "0004";

    @SuppressWarnings("unchecked")
    public static <T> BaseResponse<T> buildSuccess(Object content) {
        BaseResponse<T> res = build(CODE_SUCCESS, true, "成功");
        // The cast is unchecked, so a content object of the wrong type fails only where the caller
        // reads it as T.
        res.content = (T) content;
        return res;
    }

    public static <T> BaseResponse<T> buildFail(String msg) {
        return build(CODE_FAIL, false, msg);
    }

    public static <T> BaseResponse<T> buildErrorMsg(String msg) {
        return build(CODE_ERROR, false, msg);
    }

    public static <T> BaseResponse<T> buildException(String msg) {
        return build(CODE_EXCEPTION, false, msg);
    }

    private static <T> BaseResponse<T> build(String code, boolean success, String msg) {
        BaseResponse<T> res = new BaseResponse<>();
        res.code = code;
        res.success = success;
        res.msg = msg;
        return res;
    }
}
