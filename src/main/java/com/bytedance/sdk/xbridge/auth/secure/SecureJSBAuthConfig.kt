/*
 * Holds the secure bridge settings: the global switch, fallback method names, signing public keys,
 * a default access key, and the AES key and IV used for decryption.
 */
package com.bytedance.sdk.xbridge.auth.secure

import java.util.ArrayList

class SecureJSBAuthConfig {

    // 默认方法百名单
    var secureFallbackMethodList: ArrayList<String>? = null

    // 安全jsb开关
    var enable = false

    var defaultAccessKey: String? = null

    // 签名公钥
    var securePublicKeyList: ArrayList<SecureJSBAuthPublicKey>? = null

    // aes加密解密
    var aesKey: String = ""
    var aesIv: String = ""
}
