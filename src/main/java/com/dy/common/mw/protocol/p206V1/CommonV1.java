/*
 * Maps protocol 206 V1 valve open/close type codes to display names.
 */
package com.dy.common.mw.protocol.p206V1;

/**
 * 协议 206 V1 的公共代码表
 */
public class CommonV1 {

    /**
     * 开关阀类型名称
     * @param code 开关阀类型代码
     * @return 名称，代码为 null 时为 null
     */
    public static String openCloseValveType(Byte code) {
        if (code == null) {
            return null;
        }
        // The Byte is unboxed for the switch. Codes 1 to 14 have names, and any other value,
        // including 0 or a negative byte, returns the unknown-type name, so only a null code
        // yields null.
        switch (code) {
            case 1: return "刷卡开阀";
            case 2: return "刷卡关阀";
            case 3: return "中心站开阀";
            case 4: return "中心站关阀";
            case 5: return "欠费关阀";
            case 6: return "流量计故障关阀";
            case 7: return "紧急关阀";
            case 8: return "用户远程开阀";
            case 9: return "用户远程关阀";
            case 10: return "巡检卡关阀";
            case 11: return "巡检卡开阀";
            case 12: return "黑名单命令关阀";
            case 13: return "远程定时关阀";
            case 14: return "远程定量关阀";
            default: return "未知类型";
        }
    }
}
