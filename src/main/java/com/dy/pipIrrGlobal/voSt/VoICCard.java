package com.dy.pipIrrGlobal.voSt;

/**
 * IC卡（IC卡数量统计只返回数量，没有记录）
 */
public class VoICCard {
}
