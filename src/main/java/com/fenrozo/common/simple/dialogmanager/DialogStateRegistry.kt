/*
 * Keeps one AtomicBoolean dialog flag per page tag in a concurrent map, so pages never share
 * state.
 */
package com.fenrozo.common.simple.dialogmanager

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 页面级别的弹窗状态管理器
 * 采用单例模式，确保全局唯一
 * 使用 ConcurrentHashMap 实现页面隔离
 */
object DialogStateRegistry {
    // 使用ConcurrentHashMap实现页面隔离的弹窗状态管理
    @JvmField
    val pageFlags = ConcurrentHashMap<String, AtomicBoolean>()

    /**
     * 重置指定页面的弹窗状态标志
     * @param pageTag 页面唯一标识符
     */
    @JvmStatic
    fun resetPageFlag(pageTag: String) {
        // getOrPut creates a missing flag already false, and set(false) clears an existing one.
        pageFlags.getOrPut(pageTag) { AtomicBoolean(false) }.set(false)
    }
}
