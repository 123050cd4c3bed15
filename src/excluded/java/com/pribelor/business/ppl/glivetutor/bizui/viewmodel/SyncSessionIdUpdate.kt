/*
 * Callback that writes its fixed session id into each VoiceInfo it receives.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

import teach.VoiceInfo

/**
 * 同步 session id
 */
internal class SyncSessionIdUpdate(private val sessionId: String) : (VoiceInfo) -> Unit {
    override fun invoke(updateTeachInfo: VoiceInfo) {
        updateTeachInfo.sessionId = sessionId
    }
}
