package com.pribelor.business.glivetutor.tutorchat

import androidx.annotation.Keep
import com.ss.android.service.tutorqa.AiTutorAgentUpgradeGroup
import app.debug2.DebugServiceProxy
import com.ss.android.service.tutorqa.IAiTutorAgentUpgradeService

@Keep
class AiTutorAgentUpgradeServiceImpl : IAiTutorAgentUpgradeService {
    private val stateStore = AiTutorAgentUpgradeHolder()

    override fun saveABConfig(config: Map<String, String?>?) {
        // A null map or a missing key becomes an empty string before parsing.
        val groupRaw = config?.get("ai_tutor_agent_upgrade").orEmpty()
        val parsedGroup = AiTutorAgentUpgradeHolder.parseGroup(groupRaw)
        // Listeners are copied under the lock but called after it is released, so a callback can
        // add or remove listeners or call back into this service without holding the lock.
        val notifyListeners = synchronized(stateStore.lock) {
            val wasV1 = stateStore.group == AiTutorAgentUpgradeGroup.V1
            stateStore.storage.onMessageSent(groupRaw)
            stateStore.group = parsedGroup
            val isV1 = parsedGroup == AiTutorAgentUpgradeGroup.V1
            // Only a switch into or out of V1 notifies. Moving between two non-V1 groups, or
            // receiving the same group again, notifies nobody.
            if (wasV1 != isV1) {
                stateStore.listeners.toList()
            } else {
                emptyList()
            }
        }
        notifyListeners.forEach { listener ->
            listener.onGroupChanged()
        }
    }

    /**
     * Debug override for the tutor tab: 1 forces [AiTutorAgentUpgradeGroup.NOT_HIT],
     * 2 forces [AiTutorAgentUpgradeGroup.V1], any other value uses the AB config.
     */
    private val tutorTabDebugMode: Int by lazy {
        DebugServiceProxy.instance.tutorTabDebugMode
    }

    override val group: AiTutorAgentUpgradeGroup
        get() = when (tutorTabDebugMode) {
            1 -> AiTutorAgentUpgradeGroup.NOT_HIT
            2 -> AiTutorAgentUpgradeGroup.V1
            else -> stateStore.group
        }

    override val isEnabled: Boolean
        get() = group == AiTutorAgentUpgradeGroup.V1

    override fun addListener(listener: IAiTutorAgentUpgradeService.AiTutorAgentUpgradeListener) {
        synchronized(stateStore.lock) {
            stateStore.listeners.add(listener)
        }
    }

    override fun removeListener(listener: IAiTutorAgentUpgradeService.AiTutorAgentUpgradeListener) {
        synchronized(stateStore.lock) {
            stateStore.listeners.remove(listener)
        }
    }
}
