package com.ss.common.ehivideo

import com.ss.android.common.applog.AppLog
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The player's app config hands over the app's identity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class AppConfigImplTest {

    @Test
    fun theDeviceIdIsTheRegisteredOne() {
        AppLog.init(RuntimeEnvironment.getApplication())
        assertEquals(AppLog.getServerDeviceId(), AppConfigImpl().deviceId)
    }
}
