package com.bytedance.privacy.sandbox.api.report

/**
 * Constants are scenes for reported events; reordering them changes their ordinal values.
 */
enum class EventSceneEnum {
    SANDBOX_ACTIVE, // 激活沙盒
    SANDBOX_SYSTEM_API_INTERCEPT, // 系统敏感 API 拦截
    AG_NETWORK_INTERCEPT, // 自身网络
    AG_NETWORK_BLOCK,
    THIRD_PARTY_NETWORK_INTERCEPT, // 第三方 SDK 网络
    THIRD_PARTY_NETWORK_BLOCK, //第三方 SDK 网络 block
    SANDBOX_THIRD_PARTY_SDK_API_INTERCEPT,//第三方sdk 捂盖子
}
