package com.ss.android.business.takephoto

import com.ss.android.business.ad.PersonalAdSettings
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class AllowPersonalAdSettingsTest {

    @Test
    fun allowingPersonalAdsStoresTheConsentThroughTheAdBusiness() {
        PersonalAdSettings.setPersonalAdAllowed(false)

        TakePhotoFragment().allowPersonalAdSettings()

        val deadline = System.currentTimeMillis() + 20_000
        while (!PersonalAdSettings.personalAdAllowed && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        assertTrue(PersonalAdSettings.personalAdAllowed)
    }
}
