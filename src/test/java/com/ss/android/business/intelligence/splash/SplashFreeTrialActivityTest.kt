package com.ss.android.business.intelligence.splash

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.membership.MembershipServiceProxy
import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.guide.NewUserGuidePrefs
import com.ss.android.business.guide.view.GuidePayView
import com.ss.android.business.init.InitPiPoTask
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.membership.store.SubscribeSp
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The opening free-trial page: the pay step of the stored sell info (slot 1), or straight on to the main page. */
@RunWith(RobolectricTestRunner::class)
class SplashFreeTrialActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun routes() = withoutTheAccessCheck { InitSmartRouterTask().run() }

    @After
    fun forgetTheSellInfo() {
        NewUserGuidePrefs.hasShowNewGuidePay2 = false
        SubscribeSp.openPageConf = ""
        ToastManager.currentToastRef = WeakReference(null)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun open(sellInfo: String): SplashFreeTrialActivity {
        SubscribeSp.openPageConf = """{"initialSellInfoMap":{"1":$sellInfo}}"""
        return Robolectric.buildActivity(SplashFreeTrialActivity::class.java).setup().get().also { idle(10) }
    }

    @Test
    fun theStoredOfferShowsItsPlanWhosePurchaseStaysUnpaid() {
        InitPiPoTask.PiPoDeviceIdListener().onDeviceIdAvailable("device")
        val splash = open("""{"switch":true,"normalPlusPlanPackage":{"productId":"plus_yearly","plusLevel":1,"plusMonthCnt":12},
            "normalBenefits":["Unlimited answers"]}""")
        val payView = splash.findViewById<GuidePayView>(R.id.payView)
        assertEquals(listOf("plus_yearly"), payView.allSkus)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.rootConstraint).visibility)

        splash.findViewById<TextView>(R.id.btn).performClick()
        idle(1000)
        assertEquals(app.getString(R.string.App_open_page_28), ToastManager.currentToastRef.get()?.message)
        assertFalse(MembershipServiceProxy.instance.isSubscribed())
        assertFalse(splash.isFinishing)
    }

    @Test
    fun anOfferSwitchedOffGoesOnToTheMainPage() {
        val splash = open("""{"switch":false}""")
        assertTrue(splash.isFinishing)
        assertTrue(NewUserGuidePrefs.hasShowNewGuidePay2)
    }
}
