package com.ss.android.business.points.dialog

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.common.points.model.dialog.DialogAction
import app.lifecycle3.ActivityStackManager
import app.toast.ToastManager
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withLocalRpc
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS
import com.ss.commonbusiness.ads.business.AdBusiness
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD
import java.lang.ref.WeakReference
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.ticket.withBackend
import com.ss.android.service.points.IPointsService
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.AwardType
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import router.RouteRequest
import router.SchemeRouter
import router.SmartRouterInterceptor
import router.SmartRouterRegistry
import com.welsato.common.track.TrackContextStack

/** The points service's prompts, shown as its callers show them on the current page. */
@RunWith(RobolectricTestRunner::class)
class PointsDialogsTest {
    private val service = ClaymoreServiceLoader.loadFirst(IPointsService::class.java)
    private val stack = ActivityStackManager.StackLifecycleCallbacks()
    private val page = Robolectric.buildActivity(AboutUsActivity::class.java)

    @Before
    fun open() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(stack)
        page.setup()
    }

    @After
    fun leave() {
        page.pause().stop().destroy()
        TrackContextStack.contexts.clear()
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(stack)
        ActivityStackManager.activityStack.clear()
    }

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shown(tag: String) = page.get().supportFragmentManager.findFragmentByTag(tag)!!

    @Test
    fun outOfCoinsOffersSolvingQuestionsWhichOpensTheCommunityTabAndNoAdsWithoutAnAdConfig() = withBackend {
        val routes = ArrayList<RouteRequest>()
        val capture = object : SmartRouterInterceptor {
            override fun matches(request: RouteRequest) = true
            override fun intercept(context: Context, request: RouteRequest) = routes.add(request)
        }
        SchemeRouter.addInterceptor(capture)
        try {
            service.showCoinsNotEnoughDialog(page.get(), 7, mapOf("question_id" to 42L), null)
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = shown("coins_not_enough")
            assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.itemWatchAds).visibility)
            tap(dialog.requireView().findViewById(R.id.itemSolveQuestions))
            assertEquals("pribelor://takePhoto", routes.single().originUrl)
            assertEquals("community_fragment", routes.single().intent.getStringExtra("key_tab_id"))
            assertFalse(dialog.isAdded)
        } finally {
            SmartRouterRegistry.Holder.instance.interceptorChain.interceptors.remove(capture)
        }
    }

    @Test
    fun withTheCommunityAdOnAndNoAdsLeftTodayTheAdItemSaysSo() {
        AdBusiness.publicAdConfigLiveData.value = PB_EI_COMMERCE_AD.ADConfigResp().apply {
            adConfig = PB_EI_COMMERCE_AD.ADConfig().apply {
                communityPostPoint = PB_EI_COMMERCE_AD.ADConfigCommunityPostPoint().apply { switch_ = true }
            }
        }
        try {
            // No ads: the backend has none left to watch.
            withBackend {
                service.showCoinsNotEnoughDialog(page.get(), 7, null, null)
                shadowOf(Looper.getMainLooper()).idle()
                val adItem = shown("coins_not_enough").requireView().findViewById<View>(R.id.itemWatchAds)
                assertEquals(View.VISIBLE, adItem.visibility)
                tap(adItem)
                idleUntil { ToastManager.currentToastRef.get() != null }
                assertEquals("No more ads to watch today", ToastManager.currentToastRef.get()?.message)
            }
        } finally {
            AdBusiness.publicAdConfigLiveData.value = null
            ToastManager.currentToastRef = WeakReference(null)
        }
    }

    @Test
    fun outOfTicketsAsksANonMemberToSubscribe() {
        val actions = ArrayList<DialogAction>()
        service.showNotEnoughTicketMemberShipDialog(page.get(), "q1") { actions += it }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = shown("NotEnoughTicketSubDialog")
        tap(dialog.requireView().findViewById(R.id.points_subBtn))
        assertEquals(listOf(1), actions.map { it.type })
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aTicketExchangedWhileThePageIsAwayClosesTheSheetOnceThePageIsBack() {
        val actions = ArrayList<DialogAction>()
        service.showNotEnoughTicketMemberShipDialog(page.get(), "q1") { actions += it }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = shown("NotEnoughTicketSubDialog")
        val exchanged = PB_EI_COMMERCE_POINTS.ExchangeTicketResp().apply {
            baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { code = 0 } }
        }
        var asked = false
        withLocalRpc({ path -> if (path == "/ehi/points/exchange_ticket") exchanged.also { asked = true } else null }) {
            tap(dialog.requireView().findViewById(R.id.points_tradeCoinsBtn))
            page.pause().saveInstanceState(Bundle()).stop()
            idleUntil { asked }
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
            page.start().resume()
            idleUntil { !dialog.isAdded }
        }
        assertEquals(listOf(3), actions.map { it.type })
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theFreeTrialAwardTellsTheTicketCountAndItsButtonCloses() {
        val dialog = service.createFreeTrialAwardDialog(3, AwardType())!!
        dialog.show(page.get().supportFragmentManager, "award")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("You got 3 free tickets", dialog.requireView().findViewById<TextView>(R.id.award_count).text.toString())
        tap(dialog.requireView().findViewById(R.id.award_ok))
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theCoinsToastShowsTheAmountOnTopAndGoesAfterThreeSeconds() {
        service.showCoinsGetToast(5, "")
        val toast = ShadowDialog.getLatestDialog() as PointsGetToastDialog
        assertTrue(toast.findViewById<TextView>(R.id.title).text.contains("5"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertTrue(toast.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(toast.isShowing)
    }
}
