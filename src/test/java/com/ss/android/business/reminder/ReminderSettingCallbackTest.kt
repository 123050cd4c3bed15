package com.ss.android.business.reminder

import android.os.Looper
import com.ss.android.common.utility.TestBaseApplication
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.user_settings.proto.PB_IUserSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The reminder settings answer: a good one fills the page's data and switches, one with an error
 * code ends in the network error state (a failed call is FragmentServiceImplTest's path).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class ReminderSettingCallbackTest {

    private fun answer(code: Int) = PB_IUserSettings.GetReminderSettingResp().apply {
        calendar = 2
        notify = PB_IUserSettings.NotifySetting().apply { status = 1; hourMinute = "07:30" }
        email = PB_IUserSettings.EmailSetting().apply { status = 2 }
        baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { this.code = code } }
    }

    @Test
    fun aGoodAnswerFillsThePageAndAnErrorCodeGivesTheNetworkError() {
        val viewModel = ReminderViewModel()
        val good = answer(0)
        ReminderSettingCallback(viewModel).onSuccess(good)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(good, viewModel.reminderSettingData.value)
        assertEquals(CommonLoadState.Content, viewModel.loadStateData.value)
        assertEquals(true, viewModel.calendarEnabledData.value)
        assertEquals(false, viewModel.notificationEnabledData.value)
        assertEquals(true, viewModel.emailEnabledData.value)

        val failed = ReminderViewModel()
        ReminderSettingCallback(failed).onSuccess(answer(5))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(failed.reminderSettingData.value)
        assertEquals(CommonLoadState.NetworkError, failed.loadStateData.value)
    }
}
