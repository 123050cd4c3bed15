package com.bytedance.sdk.xbridge.protocol.impl.auth

/**
 * 请求失败或者不可用时的错误码
 *
 */
object AuthFailReasonConstant
