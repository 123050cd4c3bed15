/*
 * Supplies the app id, context, channel, version and server device id, all taken from
 * IxnevikManager.config.
 */
package com.bytedance.privacy.ixnevik.adapter.config.internal

import android.content.Context

import com.bytedance.privacy.ixnevik.adapter.IxnevikManager

/**
 * Each method rereads IxnevikManager.config, so nothing is cached here.
 */
class DeviceConfig {
    fun getAid(): String {
        // appId is turned into a string with toString().
        return IxnevikManager.config.appId.toString()
    }

    fun getApplicationContext(): Context {
        return IxnevikManager.config.application
    }

    fun getChannel(): String {
        return IxnevikManager.config.channel
    }

    fun getAppUpdateVersion(): String {
        return IxnevikManager.config.appVersion
    }

    fun getServerDeviceID(): String {
        // deviceId is a function, so each call invokes it again and returns whatever it yields
        // then.
        return IxnevikManager.config.deviceId.invoke()
    }
}
