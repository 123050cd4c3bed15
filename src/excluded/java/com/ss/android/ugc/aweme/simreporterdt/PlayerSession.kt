/*
 * Pairs a session id and key with the state manager that holds that session's data.
 */
package com.ss.android.ugc.aweme.simreporterdt

/**
 *单个会话
 *
 */
class PlayerSession(val ssid: String, val key: String?, val stateManager: PlayerStateManager) {
    override fun toString(): String {
        return "key $key, ssid $ssid, $stateManager"
    }
}
