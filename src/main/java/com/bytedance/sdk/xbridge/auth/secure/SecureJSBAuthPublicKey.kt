/*
 * Pairs a signing public key string with its status, which defaults to USING when none is given.
 */
package com.bytedance.sdk.xbridge.auth.secure

/**
 * 签名公钥的数据结构
 */
class SecureJSBAuthPublicKey(val publicKey: String, val status: SecureJSBAuthPublicKeyStatus = SecureJSBAuthPublicKeyStatus.USING) {

    override fun toString(): String {
        return "publicKey: $publicKey, status: $status"
    }
}
