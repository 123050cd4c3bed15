package com.bytedance.privacy.debug.sandbox

/**
 * Only AG_NETWORK and THIRD_PARTY_NETWORK are treated as network by
 * DfidCheckRecord.isNetworkChannel().
 */
enum class RecordChannel {
    // 网络沙箱
    AG_NETWORK,

    // 第三方库网络
    THIRD_PARTY_NETWORK,

    // 系统API沙箱
    SYSTEM_API,

    // 第三方SDK API沙箱
    THIRD_PARTY_SDK_API
}
