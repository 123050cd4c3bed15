// Stand-in for the pipo security SDK's cipher (com.bytedance.pipo.sec), which no registry serves: the
// cipher is not rebuilt, so encrypting fails and the request goes out plain.
package com.bytedance.pipo.sec

object CryptTool {
    @JvmStatic
    fun encrypt(data: ByteArray): ByteArray = throw UnsupportedOperationException("the security SDK is not in the build")
}
