/*
 * Supplies the TTP settings that the interceptor and TTPManager read.
 */
package com.bytedance.sdk.account.region

interface TTPSettingsProvider {
    fun get(): TTPSettingsObject
}
