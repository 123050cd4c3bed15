package com.ss.android.business.intelligence.agegate

import com.ss.android.business.flutter.splash.SplashSPUtil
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
class AgeGateServiceImplTest {

    @Test
    fun clearSPCacheRestoresTheAgeGateDefaults() {
        SplashSPUtil.needSetAge = true
        SplashSPUtil.skipAgePage = true
        SplashSPUtil.requestAgeState = 3
        SplashSPUtil.showAgeSelectDialog = false
        SplashSPUtil.allowUseApp = false
        SplashSPUtil.ageDisCount = 0
        SplashSPUtil.forbidType = 1
        SplashSPUtil.skipAgePageIfDidList = false
        SplashSPUtil.lastSelectAge = 15

        AgeGateServiceImpl().clearSPCache()

        // The store region is the US here: no age to set by default.
        assertFalse(SplashSPUtil.needSetAge)
        assertFalse(SplashSPUtil.skipAgePage)
        assertEquals(0, SplashSPUtil.requestAgeState)
        assertTrue(SplashSPUtil.showAgeSelectDialog)
        assertTrue(SplashSPUtil.allowUseApp)
        assertEquals(2, SplashSPUtil.ageDisCount)
        assertEquals(0, SplashSPUtil.forbidType)
        assertTrue(SplashSPUtil.skipAgePageIfDidList)
        assertEquals(10, SplashSPUtil.lastSelectAge)
    }
}
