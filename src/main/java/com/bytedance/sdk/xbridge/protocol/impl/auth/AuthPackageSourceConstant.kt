package com.bytedance.sdk.xbridge.protocol.impl.auth

/**
 * Package过来的的具体权限来源
 *
 */
object AuthPackageSourceConstant
