package abconfig

import app.servicelocator.ServiceLocator
import com.ss.android.service.tutorqa.IAiTutorAgentUpgradeService

/**
 * Takes the user's A/B groups at start-up and hands them to the AI tutor agent upgrade service,
 * which reads its own experiment ("ai_tutor_agent_upgrade") from them.
 */
object AbConfigStore {
    fun saveABConfig(config: Map<String, String>?) {
        ServiceLocator.loadFirst(
            IAiTutorAgentUpgradeService::class.java,
            "com/ss/android/service/tutorqa/IAiTutorAgentUpgradeService",
        ).saveABConfig(config)
    }
}
