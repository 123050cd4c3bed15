package com.ss.android.business.guide

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.membership.MembershipServiceProxy
import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.guide.view.GuidePayView
import com.ss.android.business.init.InitPiPoTask
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.membership.store.SubscribeSp
import com.welsato.common.track.EventLogger
import org.json.JSONObject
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

/** The 2023 new-user guide, opened by its route: four steps and the dynamic fourth page, then the pay step. */
@RunWith(RobolectricTestRunner::class)
class NewUserGuide2023012301ActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val previousSender = EventLogger.sender
    private val shownItems = mutableListOf<String>()

    @Before
    fun routes() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        EventLogger.sender = object : EventLogger.EventSender {
            override fun sendEvent(name: String?, params: JSONObject?) {
                if (name == "item_show") synchronized(shownItems) { shownItems += params?.optString("item_type").orEmpty() }
            }
        }
    }

    @After
    fun forgetTheGuide() {
        EventLogger.sender = previousSender
        NewUserGuidePrefs.hasShowNewGuide2 = false
        NewUserGuidePrefs.hasShowNewGuidePay2 = false
        SubscribeSp.openPageConf = ""
        ToastManager.currentToastRef = WeakReference(null)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun openByRoute(): NewUserGuide2023012301Activity {
        NewUserGuide2023012301Activity.openTutorial(app, "test")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("test", intent.getStringExtra("from_page"))
        return Robolectric.buildActivity(NewUserGuide2023012301Activity::class.java, intent).setup().get().also { idle(10) }
    }

    @Test
    fun thePagesLeadToThePayStepWhoseProductCannotBeBought() {
        SubscribeSp.openPageConf = """{"initialSellInfoMap":{"2":{"switch":true,
            "normalPlusPlanPackage":{"productId":"plus_monthly","plusLevel":1,"plusMonthCnt":1},
            "normalBenefits":["Unlimited answers","Step-by-step help"]}}}"""
        InitPiPoTask.PiPoDeviceIdListener().onDeviceIdAvailable("device")
        val guide = openByRoute()
        assertTrue(NewUserGuidePrefs.hasShowNewGuide2)
        val button = guide.findViewById<TextView>(R.id.btn)
        repeat(5) {
            assertEquals(View.GONE, guide.findViewById<View>(R.id.payContainer).visibility)
            button.performClick()
            idle(1000)
        }

        // The pages that name their item are reported as shown: the dynamic fourth page and the pay step.
        assertEquals(listOf("fourth_guide_dynamic", "payment_activation_guide"), synchronized(shownItems) { shownItems.toList() })
        val payView = guide.findViewById<GuidePayView>(R.id.payView)
        assertEquals(listOf("plus_monthly"), payView.allSkus)
        assertEquals(2, payView.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
        // No price has come from the store: the price line keeps its text without a price.
        assertEquals(app.getString(R.string.App_open_page_22), payView.findViewById<TextView>(R.id.payBenefit).text.toString())
        assertEquals(app.getString(R.string.App_open_page_29), button.text.toString())

        // The store is not reachable: the price is not found, the purchase fails and nothing is paid.
        button.performClick()
        idle(1000)
        assertEquals(app.getString(R.string.App_open_page_28), ToastManager.currentToastRef.get()?.message)
        assertFalse(MembershipServiceProxy.instance.isSubscribed())
        assertFalse(guide.isFinishing)
    }

    @Test
    fun withoutSellInfoTheGuideLeavesForTheMainPageAfterItsPages() {
        val guide = openByRoute()
        repeat(5) {
            guide.findViewById<View>(R.id.btn).performClick()
            idle(1000)
        }
        assertTrue(guide.isFinishing)
        assertTrue(NewUserGuidePrefs.hasShowNewGuidePay2)
    }
}
