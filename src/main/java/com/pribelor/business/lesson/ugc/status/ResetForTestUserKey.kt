/*
 * Returns the fixed key "test_user" on every call, whatever the manager holds.
 */
package com.pribelor.business.lesson.ugc.status

/**
 * 重置测试状态时使用的用户 key，固定返回占位值。
 */
internal fun LessonUgcStatusManager.resetForTestUserKey(): String {
    return "test_user"
}
