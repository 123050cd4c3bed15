package com.ss.android.service.tutorqa

/**
 * The AI tutor agent upgrade experiment, looked up as
 * "com/ss/android/service/tutorqa/IAiTutorAgentUpgradeService".
 */
interface IAiTutorAgentUpgradeService {
    val isEnabled: Boolean

    val group: AiTutorAgentUpgradeGroup

    fun saveABConfig(config: Map<String, String?>?)

    fun addListener(listener: AiTutorAgentUpgradeListener)

    fun removeListener(listener: AiTutorAgentUpgradeListener)

    /** Told when the experiment group changes. */
    interface AiTutorAgentUpgradeListener {
        fun onGroupChanged()
    }
}
