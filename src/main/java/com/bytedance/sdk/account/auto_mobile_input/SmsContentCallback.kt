/*
 * Single-method interface that receives the raw SMS text, so callers can pass a lambda.
 */
package com.bytedance.sdk.account.auto_mobile_input

fun interface SmsContentCallback {
    fun callback(message: String)
}
