/*
 * Keeps the raw upgrade config string in the "ai_tutor_agent_upgrade" preferences store and
 * overwrites it each time onMessageSent delivers a string.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object AiTutorAgentUpgradeStorage : HSharedPreferences(
    "ai_tutor_agent_upgrade"
), TutorChatMessageListener {

    /**
     * The empty default makes parseGroup return NOT_HIT.
     */
    var rawConfig: String by SharedPreferenceDelegate(this, "ai_tutor_agent_upgrade", "")

    override fun onMessageSent(rawConfig: String) {
        this.rawConfig = rawConfig
    }
}
