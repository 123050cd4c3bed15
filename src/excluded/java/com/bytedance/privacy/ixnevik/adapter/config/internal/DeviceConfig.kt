package com.bytedance.privacy.ixnevik.adapter.config.internal

import android.content.Context

import com.bytedance.privacy.ixnevik.adapter.IxnevikManager

/**
 * Each method rereads IxnevikManager.getConfig(), so nothing is cached here.
 */
class DeviceConfig {
    fun getAid(): String {
        return IxnevikManager.getConfig().appId.toString()
    }

    fun getApplicationContext(): Context {
        return IxnevikManager.getConfig().application
    }

    fun getChannel(): String {
        return IxnevikManager.getConfig().channel
    }

    fun getAppUpdateVersion(): String {
        return IxnevikManager.getConfig().appVersion
    }

    /**
     * deviceId is a function that is invoked on every call rather than stored.
     */
    fun getServerDeviceID(): String {
        return IxnevikManager.getConfig().deviceId.invoke()
    }
}
