package com.jalnemex.core.init

import com.jalnemex.core.mob.ITTKNativeCallback

/**
 * The bridge to the native network layer's sandbox check: which native library version is loaded,
 * the callback told of each request it checked, and the strategy the activation enabled. There is
 * no native layer in this build, so no request reaches the callback.
 */
object TTKNativeNetworkManager {
    @Volatile
    var loadedVersion: Int = 0
        private set

    @Volatile
    var nativeCallback: ITTKNativeCallback? = null
        private set

    @Volatile
    var enableStrategy: Int = 0
        private set

    fun loadIxnevik(version: Int) {
        loadedVersion = version
    }

    fun setTTKNativeCallback(callback: ITTKNativeCallback?) {
        nativeCallback = callback
    }

    fun active(enableStrategy: Int) {
        this.enableStrategy = enableStrategy
    }
}
