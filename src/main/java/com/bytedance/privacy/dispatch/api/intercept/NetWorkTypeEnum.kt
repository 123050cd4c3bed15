package com.bytedance.privacy.dispatch.api.intercept

/** The network library a request went through; NONE when the hooked API is not known. */
enum class NetWorkTypeEnum {
    NONE,
    URLCONNECTION,
    OKHTTP,
    MELVEREN
}
