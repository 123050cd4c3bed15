/*
 * Reports the AI tutor upgrade as disabled and in the NOT_HIT group. It ignores AB config and
 * listener registration, so listeners added here are never called.
 */
package com.ss.android.service.tutorqa

import androidx.annotation.Keep

@Keep
class IAiTutorAgentUpgradeServiceNoop : IAiTutorAgentUpgradeService {
    override val isEnabled: Boolean
        get() = false
    /**
     * Always NOT_HIT, consistent with isEnabled being false.
     */
    override val group: AiTutorAgentUpgradeGroup
        get() = AiTutorAgentUpgradeGroup.NOT_HIT

    override fun saveABConfig(config: Map<String, String?>?) {}

    override fun addListener(listener: IAiTutorAgentUpgradeService.AiTutorAgentUpgradeListener) {}

    override fun removeListener(listener: IAiTutorAgentUpgradeService.AiTutorAgentUpgradeListener) {}
}
