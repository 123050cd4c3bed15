package com.ss.android.service.tutorqa

import androidx.annotation.Keep
import aitutorupgrade.AiTutorAgentUpgradeService

@Keep
class IAiTutorAgentUpgradeServiceNoop : AiTutorAgentUpgradeService {
    override val isEnabled: Boolean
        get() = false
    /**
     * Not an override; it is always NOT_HIT, consistent with isEnabled being false.
     */
    val group: AiTutorAgentUpgradeGroup
        get() = AiTutorAgentUpgradeGroup.NOT_HIT

    override fun saveABConfig(config: Map<String, String?>?) {}

    /**
     * Listeners are not kept, so they are never notified.
     */
    fun addListener(listener: AiTutorAgentUpgradeService.AiTutorAgentUpgradeListener) {}

    fun removeListener(listener: AiTutorAgentUpgradeService.AiTutorAgentUpgradeListener) {}
}
