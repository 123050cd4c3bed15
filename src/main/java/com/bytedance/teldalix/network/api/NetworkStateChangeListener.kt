/*
 * A single callback with no arguments, so listeners must query the current network state
 * themselves.
 */
package com.bytedance.teldalix.network.api

/**
 * 网络变化监听器
 */
interface NetworkStateChangeListener {
    fun onNetworkStateChange()
}
