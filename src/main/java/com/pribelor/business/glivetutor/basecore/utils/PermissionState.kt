/*
 * Lists the three states a runtime permission can be in, from granted to permanently denied.
 */
package com.pribelor.business.glivetutor.basecore.utils

enum class PermissionState {
    // 权限是开启状态
    HAS_PERMISSION,

    // 权限为默认状态，无任何操作
    NO_PERMISSION,

    // 权限为锁定状态(不再提醒)
    PERMANENTLY_DENIED
}
