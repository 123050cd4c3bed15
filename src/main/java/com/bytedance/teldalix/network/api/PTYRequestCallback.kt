/*
 * An asynchronous request result: success gets the status code and body bytes, and failure also
 * gets an error message.
 */
package com.bytedance.teldalix.network.api

import java.io.IOException

interface PTYRequestCallback {
    // 异步请求成功的回调
    @Throws(IOException::class)
    fun onSuccess(code: Int, response: ByteArray)

    // 异步请求失败的回调
    fun onFailure(code: Int, errorMsg: String, response: ByteArray)
}
