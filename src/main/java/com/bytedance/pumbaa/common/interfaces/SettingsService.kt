package com.bytedance.pumbaa.common.interfaces

/** The privacy SDK's settings and AB values by key; a missing or wrong-typed value gives the default. */
interface SettingsService {
    fun <T> getABValue(key: String?, tClass: Class<*>, defaultValue: T?): T?

    fun <T> getValue(key: String?, tClass: Class<*>, defaultValue: T?): T?
}
