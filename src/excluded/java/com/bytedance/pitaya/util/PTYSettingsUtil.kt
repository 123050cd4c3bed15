/*
 * Connects Kotlin callers to a native settings library. Callers register settings callbacks and
 * then read typed setting values, and each read falls back to the caller's default when native
 * code cannot answer. Wrappers are stored in wrapperMap, with the host one under "host". Custom
 * wrappers are sent to native at once; the host wrapper is sent only on first use. Getters first
 * run ensureHostEnv, which loads the library and then registers the host wrapper, so a host
 * callback must be registered before any getter reaches native code. The dictionary getter can
 * also read from the host wrapper's cached global settings.
 */
package com.bytedance.pitaya.util

import com.bytedance.pitaya.api.PTYSettingsCallback
import com.bytedance.pitaya.jniwrapper.ReflectionCall
import com.bytedance.pitaya.log.PitayaLogger
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

object PTYSettingsUtil : ReflectionCall {
    /**
     * Set to true only after System.loadLibrary succeeds. While it stays false, every later
     * ensureLibraryLoaded call tries loading again.
     */
    private var isLibraryLoaded = false
    /**
     * Stays false until a host wrapper exists and its native registration has been attempted.
     * registerSettingsCallback resets it to false so a replacement host wrapper gets registered
     * again.
     */
    private var isHostCallbackRegistered = false
    /**
     * Keys are "host" for the host callback and the custom key for the others, so a second
     * registration under the same key replaces the first. Because the map is concurrent,
     * getCachedGlobalSettings can read it without taking the class lock.
     */
    private val wrapperMap = ConcurrentHashMap<String, PTYSettingsCallbackWrapper>()

    @JvmStatic
    fun registerSettingsCallback(
        callback: PTYSettingsCallback?,
        isHost: Boolean,
        customKey: String = "",
    ) {
        // A null callback is ignored without any log entry.
        callback ?: return
        synchronized(PTYSettingsUtil::class.java) {
            // A custom registration that keeps the default customKey is stored under the
            // empty-string key.
            val key = if (isHost) "host" else customKey
            val wrapper = PTYSettingsCallbackWrapper(callback)
            if (isHost) {
                // 宿主回调延迟到 ensureHostEnv 时再注册到 native
                wrapper.cacheGlobalSettings()
                // This reset happens under the same lock that ensureHostCallbackRegistered takes,
                // so the next ensureHostEnv call picks up the wrapper stored below and passes it
                // to native with isHost true.
                isHostCallbackRegistered = false
            } else {
                try {
                    // Custom callbacks go to native at once, after loading the library. If
                    // this throws, the wrapper is still stored below, and nothing here registers
                    // it again.
                    ensureLibraryLoaded()
                    nativeRegisterSettingsCallback(wrapper, false, customKey)
                } catch (e: UnsatisfiedLinkError) {
                    PitayaLogger.printException(e)
                }
            }
            wrapperMap[key] = wrapper
        }
    }

    /**
     * Uses double-checked locking on the class monitor, so only one thread registers the host
     * wrapper. If no host wrapper is stored yet, the flag stays false and every getter keeps
     * returning its default.
     */
    private fun ensureHostCallbackRegistered() {
        if (!isHostCallbackRegistered) {
            synchronized(PTYSettingsUtil::class.java) {
                if (!isHostCallbackRegistered) {
                    val wrapper = wrapperMap["host"]
                    if (wrapper != null) {
                        try {
                            nativeRegisterSettingsCallback(wrapper, true, "")
                        } catch (e: UnsatisfiedLinkError) {
                            PitayaLogger.printException(e)
                        }
                        isHostCallbackRegistered = true
                    }
                }
            }
        }
    }

    /**
     * The library must be loaded before the host registration, because the native registration
     * call needs it. The method returns true only when both flags are set. For example, if the
     * library failed to load, it returns false even after the host registration was attempted.
     */
    @JvmStatic
    fun ensureHostEnv(): Boolean {
        ensureLibraryLoaded()
        ensureHostCallbackRegistered()
        return isLibraryLoaded && isHostCallbackRegistered
    }

    /**
     * Any Throwable from loading is printed and swallowed, so callers only see the flag left
     * false.
     */
    private fun ensureLibraryLoaded() {
        if (!isLibraryLoaded) {
            synchronized(PTYSettingsUtil::class.java) {
                if (!isLibraryLoaded) {
                    try {
                        System.loadLibrary("AndroidTeldalixCore")
                        isLibraryLoaded = true
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
            }
        }
    }

    // 获取 setting 中的 int 类型的值，如果 native 环境未就绪，则使用默认值
    @JvmStatic
    fun getInt(
        settingName: String,
        defaultValue: Int,
        isStable: Boolean = false,
        customKey: String = "",
    ): Int {
        return if (!ensureHostEnv()) {
            defaultValue
        } else {
            try {
                nativeGetInt(settingName, defaultValue, isStable, customKey)
            } catch (e: UnsatisfiedLinkError) {
                PitayaLogger.printException(e)
                defaultValue
            }
        }
    }

    // 获取 setting 中的 boolean 类型的值，如果 native 环境未就绪，则使用默认值
    @JvmStatic
    fun getBoolean(
        settingName: String,
        defaultValue: Boolean,
        isStable: Boolean = false,
        customKey: String = "",
    ): Boolean {
        return if (!ensureHostEnv()) {
            defaultValue
        } else {
            try {
                nativeGetBoolean(settingName, defaultValue, isStable, customKey)
            } catch (e: UnsatisfiedLinkError) {
                PitayaLogger.printException(e)
                defaultValue
            }
        }
    }

    // 获取 setting 中的 double 类型的值，如果 native 环境未就绪，则使用默认值
    @JvmStatic
    fun getDouble(
        settingName: String,
        defaultValue: Double,
        isStable: Boolean = false,
        customKey: String = "",
    ): Double {
        return if (!ensureHostEnv()) {
            defaultValue
        } else {
            try {
                nativeGetDouble(settingName, defaultValue, isStable, customKey)
            } catch (e: UnsatisfiedLinkError) {
                PitayaLogger.printException(e)
                defaultValue
            }
        }
    }

    // 获取 setting 中的 string 类型的值，如果 native 环境未就绪，则使用默认值
    @JvmStatic
    fun getString(
        settingName: String,
        defaultValue: String,
        isStable: Boolean = false,
        customKey: String = "",
    ): String {
        return if (!ensureHostEnv()) {
            defaultValue
        } else {
            try {
                nativeGetString(settingName, defaultValue, isStable, customKey)
            } catch (e: UnsatisfiedLinkError) {
                PitayaLogger.printException(e)
                defaultValue
            }
        }
    }

    // 获取 setting 中的 JSONObject 类型的值，如果 native 环境未就绪，则使用默认值
    @JvmStatic
    fun getDict(
        settingName: String,
        defaultValue: JSONObject?,
        isStable: Boolean = false,
        customKey: String = "",
    ): JSONObject? {
        return if (!ensureHostEnv()) {
            defaultValue
        } else {
            try {
                nativeGetDict(settingName, defaultValue, isStable, customKey)
            } catch (e: UnsatisfiedLinkError) {
                PitayaLogger.printException(e)
                defaultValue
            }
        }
    }

    // 获取 setting 中的 boolean 类型的全局稳定值，如果 native 环境未就绪，则使用默认值
    @JvmStatic
    fun getGlobalStableBoolean(settingName: String, defaultValue: Boolean): Boolean {
        return if (!ensureHostEnv()) {
            defaultValue
        } else {
            try {
                nativeGetGlobalStableBoolean(settingName, defaultValue)
            } catch (e: UnsatisfiedLinkError) {
                PitayaLogger.printException(e)
                defaultValue
            }
        }
    }

    // 获取 setting 中的 double 类型的全局稳定值，如果 native 环境未就绪，则使用默认值
    @JvmStatic
    fun getGlobalStableDouble(settingName: String, defaultValue: Double): Double {
        return if (!ensureHostEnv()) {
            defaultValue
        } else {
            try {
                nativeGetGlobalStableDouble(settingName, defaultValue)
            } catch (e: UnsatisfiedLinkError) {
                PitayaLogger.printException(e)
                defaultValue
            }
        }
    }

    // 获取 setting 中的 string 类型的全局稳定值，如果 native 环境未就绪，则使用默认值
    @JvmStatic
    fun getGlobalStableString(settingName: String, defaultValue: String): String {
        return if (!ensureHostEnv()) {
            defaultValue
        } else {
            try {
                nativeGetGlobalStableString(settingName, defaultValue)
            } catch (e: UnsatisfiedLinkError) {
                PitayaLogger.printException(e)
                defaultValue
            }
        }
    }

    // 获取 setting 中的 int 类型的全局稳定值，如果 native 环境未就绪，则使用默认值
    @JvmStatic
    fun getGlobalStableInt(settingName: String, defaultValue: Int): Int {
        return if (!ensureHostEnv()) {
            defaultValue
        } else {
            try {
                nativeGetGlobalStableInt(settingName, defaultValue)
            } catch (e: UnsatisfiedLinkError) {
                PitayaLogger.printException(e)
                defaultValue
            }
        }
    }

    // 获取 setting 中的 JSONObject 类型的全局稳定值
    // native 环境未就绪时，从缓存的全局 settings 中读取，读取不到则使用默认值
    @JvmStatic
    fun getGlobalStableDict(settingName: String, defaultValue: JSONObject?, loadNativeEnv: Boolean = true): JSONObject? {
        if (loadNativeEnv && !ensureHostEnv()) {
            return defaultValue
        } else {
            // This branch is taken only when loadNativeEnv is false and a flag is still unset. For
            // example, with a cache of {"rst":{"a":{"b":1}}}, the name "a" gives {"b":1}. A
            // missing "rst" or a missing name gives defaultValue.
            return if (!isLibraryLoaded || !isHostCallbackRegistered) {
                getCachedGlobalSettings()?.optJSONObject("rst")?.optJSONObject(settingName) ?: defaultValue
            } else {
                try {
                    nativeGetGlobalStableDict(settingName, defaultValue)
                } catch (e: UnsatisfiedLinkError) {
                    PitayaLogger.printException(e)
                    defaultValue
                }
            }
        }
    }

    /**
     * Returns null when no host callback has been registered or when the host wrapper holds no
     * cached value.
     */
    @JvmStatic
    fun getCachedGlobalSettings(): JSONObject? {
        return wrapperMap["host"]?.cachedGlobalSettings
    }

    /**
     * Each external method below binds to the loaded native library. Calling one before the
     * library is loaded throws UnsatisfiedLinkError, which is why every call site catches that
     * error and falls back.
     */
    private external fun nativeGetInt(
        settingName: String,
        defaultValue: Int,
        isStable: Boolean,
        customKey: String,
    ): Int

    private external fun nativeGetBoolean(
        settingName: String,
        defaultValue: Boolean,
        isStable: Boolean,
        customKey: String,
    ): Boolean

    private external fun nativeGetDouble(
        settingName: String,
        defaultValue: Double,
        isStable: Boolean,
        customKey: String,
    ): Double

    private external fun nativeGetString(
        settingName: String,
        defaultValue: String,
        isStable: Boolean,
        customKey: String,
    ): String

    private external fun nativeGetDict(
        settingName: String,
        defaultValue: JSONObject?,
        isStable: Boolean,
        customKey: String,
    ): JSONObject?

    private external fun nativeGetGlobalStableBoolean(
        settingName: String,
        defaultValue: Boolean,
    ): Boolean

    private external fun nativeGetGlobalStableDouble(
        settingName: String,
        defaultValue: Double,
    ): Double

    private external fun nativeGetGlobalStableString(
        settingName: String,
        defaultValue: String,
    ): String

    private external fun nativeGetGlobalStableInt(
        settingName: String,
        defaultValue: Int,
    ): Int

    private external fun nativeGetGlobalStableDict(
        settingName: String,
        defaultValue: JSONObject?,
    ): JSONObject?

    private external fun nativeRegisterSettingsCallback(
        @Suppress("UNUSED_PARAMETER") callback: PTYSettingsCallback,
        @Suppress("UNUSED_PARAMETER") isHost: Boolean,
        @Suppress("UNUSED_PARAMETER") customKey: String,
    )

    private external fun nativeRemoveCustomSettingsCallback(
        customKey: String,
    )

    /**
     * The map entry is removed before the native call, so it is gone even if the native call
     * throws. This method does not load the library itself; if the library is not loaded yet, the
     * native call fails and the error is only logged.
     */
    @JvmStatic
    fun removeCustomSettingsCallback(customKey: String) {
        synchronized(PTYSettingsUtil::class.java) {
            wrapperMap.remove(customKey)
            try {
                nativeRemoveCustomSettingsCallback(customKey)
            } catch (e: UnsatisfiedLinkError) {
                PitayaLogger.printException(e)
            }
        }
    }
}
