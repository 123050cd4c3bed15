package com.ss.commonbusiness.ads.business

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.core.business.ads.model.AdWatchResult
import com.ss.commonbusiness.ads.model.IAdSlot
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdServiceTest {

    @Test
    fun aRewardedAdAskedForBeforeAnyEngineStartsEndsUnawardedWithCodeMinusFour() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply {
            get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        }.setup().get()
        var watched: AdWatchResult? = null
        AdService.showRewardsAds(
            activity,
            PB_EI_COMMERCE_AD.ADFinishWatchReq().apply { bizType = 1 },
            IAdSlot.createProviderTwoSlot("ticket"),
            AdLogParams(),
            onWatchEnd = { watched = it },
            showToast = false,
            rewardType = 1,
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-4, watched?.errorCode)
        assertFalse(watched!!.canAward)
    }

    @Test
    fun aPlacementIsMadeOnlyWithAnIdItsSwitchAndAKnownProvider() {
        val appOpen = AdBusiness.createAdUnit("admob", "open", true, 2)!!
        assertEquals(listOf(2, 2, "open"), listOf(appOpen.getAdProvider(), appOpen.getAdStyle(), appOpen.getSlotId()))
        val reward = AdBusiness.createAdUnit("pangle", "ticket", true)!!
        assertEquals(listOf(1, 1), listOf(reward.getAdProvider(), reward.getAdStyle()))
        assertNull(AdBusiness.createAdUnit("admob", "", true))
        assertNull(AdBusiness.createAdUnit("admob", "ticket", false))
        assertNull(AdBusiness.createAdUnit("other", "ticket", true))
    }
}
