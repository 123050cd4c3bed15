package com.ss.android.business.language

import com.bytedance.lego.init.InitScheduler
import com.ss.android.business.EhiApplication
import com.ss.android.infrastructure.settings.bizsetting.BizSetting
import com.ss.android.infrastructure.settings.bizsetting.UserSettingsPreferences
import com.ss.android.infrastructure.storage.CommonSP
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS
import com.welsato.h.user_settings.proto.PB_IUserSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start-up config request's tools-config answer, as InitConfigRequestTask asks for it. */
@RunWith(RobolectricTestRunner::class)
class ToolsConfigCallbackTest {
    @After
    fun endTheStartsCalls() = com.ss.android.business.init.letTheStartsCallsEnd()


    private val received = mutableListOf<PB_IUserSettings.UserSettings>()
    private val listener = object : BizSetting.UserSettingsListener {
        override fun onUserSettingsChanged(userSettings: PB_IUserSettings.UserSettings) {
            received += userSettings
        }
    }

    @After
    fun forget() {
        BizSetting.userSettingsListeners.remove(listener)
    }

    private fun response() = PB_EI_H_TOOLS.GetToolsConfigResp().apply {
        baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError() }
        loadUserSettingConfig = PB_EI_H_TOOLS.LoadUserSettingConfig().apply {
            settings = PB_IUserSettings.UserSettings().apply {
                calculatorSetting = PB_IUserSettings.CalculatorSetting().apply {
                    showCalculator = true
                    url = "https://calc.test/"
                }
                showRatePopup = 2
            }
        }
    }

    @Test
    fun aGoodAnswerReachesTheSettingsListenersAndStoresAndAStaleOneNothing() {
        // The deferred start-up, as the app runs it once the privacy terms are agreed.
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        assertTrue("init_config_request_task" in InitScheduler.getFinishedTasks())
        BizSetting.userSettingsListeners.add(listener)
        val results = mutableListOf<Boolean>()

        ToolsConfigCallback({ true }) { results += it }.onSuccess(response())
        assertEquals(listOf(false), results)
        assertTrue(received.isEmpty())

        val resp = response()
        ToolsConfigCallback(null) { results += it }.onSuccess(resp)
        assertEquals(listOf(false, true), results)
        assertEquals(listOf(resp.loadUserSettingConfig.settings), received)
        assertTrue(UserSettingsPreferences.showCalculator)
        assertEquals("https://calc.test/", UserSettingsPreferences.calculatorUrl)
        assertEquals(false, CommonSP.canShowRatePopup)
    }
}
