package com.ss.android.business.init

import app.servicelocator.ServiceLocator
import com.ss.android.business.web.wrapper.WebWrapperPrefs
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.service.tutorqa.AiTutorAgentUpgradeGroup
import com.ss.android.service.tutorqa.IAiTutorAgentUpgradeService
import com.welsato.h.user_settings.proto.PB_IUserSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start-up config request's A/B group answer. */
@RunWith(RobolectricTestRunner::class)
class AbGroupCallbackTest {
    // The store lives for the process; a later start waits for it to fill.
    @After
    fun forgetTheGroups() {
        CommonSP.abGroupConfig = ""
    }

    @Test
    fun theGroupsAreKeptAndReachTheParagraphModeAndTheTutorUpgrade() {
        AbGroupCallback(InitConfigRequestTask()).onSuccess(PB_IUserSettings.GetUserAbGroupResp().apply {
            groupConfig = mapOf(
                "chat_select_abtest" to """{"chat_select_abtest":{"group_name":"V1"}}""",
                "ai_tutor_agent_upgrade" to """{"ai_tutor_agent_upgrade":{"group_name":"v1"}}""",
            )
        })

        assertTrue(CommonSP.abGroupConfig.contains("chat_select_abtest"))
        assertEquals("v1", WebWrapperPrefs.prefs.get("", "paragraph_selection_experiment_mode"))
        val upgrade = ServiceLocator.loadFirst(
            IAiTutorAgentUpgradeService::class.java,
            "com/ss/android/service/tutorqa/IAiTutorAgentUpgradeService",
        )
        assertEquals(AiTutorAgentUpgradeGroup.V1, upgrade.group)

        AbGroupCallback(InitConfigRequestTask()).onSuccess(PB_IUserSettings.GetUserAbGroupResp())
        assertEquals("v0", WebWrapperPrefs.prefs.get("", "paragraph_selection_experiment_mode"))
        assertEquals(AiTutorAgentUpgradeGroup.NOT_HIT, upgrade.group)
    }
}
