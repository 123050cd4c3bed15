package com.ss.android.business.common

import android.os.Looper
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.infrastructure.settings.bizsetting.BizSetting
import com.welsato.h.user_settings.proto.PB_IUserSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import photo.question.CalculatorData

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class CalculatorSettingListenerTest {

    @After
    fun tearDown() {
        BizSetting.userSettingsListeners.clear()
    }

    private fun notify(settings: PB_IUserSettings.UserSettings) {
        // As the config request hands a settings update to its listeners.
        BizSetting.userSettingsListeners.forEach { it.onUserSettingsChanged(settings) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun settingsUpdateShowsTheCalculatorAndIsKeptForTheNextStart() {
        val service = PhotoSearchServiceImpl().apply { init() }
        notify(PB_IUserSettings.UserSettings().apply {
            calculatorSetting = PB_IUserSettings.CalculatorSetting().apply {
                showCalculator = true
                url = "https://calc.test/"
            }
        })

        assertEquals(CalculatorData(true, "https://calc.test/"), service.calculatorLivedata.value)
        assertEquals("https://calc.test/", service.calculatorUrl)
        assertEquals(CalculatorData(true, "https://calc.test/"), PhotoSearchServiceImpl().calculatorLivedata.value)

        // Settings without a calculator entry hide it.
        notify(PB_IUserSettings.UserSettings())
        assertEquals(CalculatorData(false, null), service.calculatorLivedata.value)
    }
}
