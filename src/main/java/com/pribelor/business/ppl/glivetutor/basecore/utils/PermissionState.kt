package com.pribelor.business.ppl.glivetutor.basecore.utils

/**
 * 权限状态符号类
 */
enum class PermissionState {
    HAS_PERMISSION, // 已授予
    NO_PERMISSION,  // 未授予
    /**
     * Kept apart from NO_PERMISSION so callers can tell the two cases apart.
     */
    PERMANENTLY_DENIED, // 永久拒绝
}
