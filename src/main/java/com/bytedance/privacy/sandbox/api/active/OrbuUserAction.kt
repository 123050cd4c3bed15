package com.bytedance.privacy.sandbox.api.active

/**
 * Declaration order fixes the ordinals; reordering the entries changes ordinal and compareTo
 * results.
 */
enum class OrbuUserAction {
    COLD_BOOT, //冷启动同步
    LOGIN, //账户登录同步
    LOGOUT, //账户登出同步
    SWITCH_ACCOUNT //切换账号同步
}
