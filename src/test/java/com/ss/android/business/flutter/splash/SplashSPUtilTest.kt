package com.ss.android.business.flutter.splash

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class SplashSPUtilTest {

    @Test
    fun theAgreementAndItsPendingUploadAreKeptInThePrivacyFileBesideTheRegion() {
        assertTrue(SplashSPUtil.needShowAppPrivacyDialog)
        assertTrue(SplashSPUtil.skipAgePageIfDidList)

        SplashSPUtil.needShowAppPrivacyDialog = false
        SplashSPUtil.uploadPrivacyPolicy = SplashSPUtil.AGREE
        SplashSPUtil.regionCodeFromAPI = "kr"

        val prefs = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("app_privacy", Context.MODE_PRIVATE)
        assertFalse(prefs.getBoolean("need_show_app_privacy_dialog", true))
        assertEquals(SplashSPUtil.AGREE, prefs.getInt("upload_privacy_policy", -1))
        assertEquals("kr", prefs.getString("region_code_from_api", null))
    }
}
