package com.pribelor.business.gauth_ai.guide

import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.gauth.ai.core.GauthAIManager
import app.toast.ToastManager
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withLocalRpc
import com.welsato.h.comm_base.proto.PB_Base
import java.lang.ref.WeakReference
import shared.widget.state.ErrorLayout
import com.welsato.h.ei_topic.proto.PB_EI_Topic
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

/** The interests page loads the user's saved picks and saves a new pick, retries a failed load; the picker's rules. */
@RunWith(RobolectricTestRunner::class)
class GauthAIInterestsTest {
    private lateinit var backend: BackendServer

    private fun offer(leastChoseNum: Int, vararg ids: Long) {
        val config = PB_EI_Topic.GetGauthAIConfigResp().apply {
            interestConfig = PB_EI_Topic.InterestConfig().apply {
                interestEnable = true
                this.leastChoseNum = leastChoseNum
                interests = ids.map { id -> PB_EI_Topic.GauthAIInterest().apply { interestId = id; interestDesc = "Interest $id" } }
            }
        }
        GauthAIManager::class.java.getDeclaredField("config").apply { isAccessible = true }.set(GauthAIManager.instance, config)
    }

    @Before
    fun start() {
        backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
    }

    @After
    fun stop() {
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
        GauthAIManager::class.java.getDeclaredField("config").apply { isAccessible = true }.set(GauthAIManager.instance, null)
        // a later test's toast would dismiss the one a page showed here, on its gone window
        ToastManager.currentToastRef = WeakReference(null)
    }

    private fun tap(view: View) {
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tags(page: GauthAIInterestsFragment): Map<Long, View> {
        val container = page.requireView().findViewById<ConstraintLayout>(R.id.tagContainer)
        return (0 until container.childCount).map { container.getChildAt(it) }.filter { it.tag is Long }.associateBy { it.tag as Long }
    }

    @Test
    fun tooFewPicksAreNotSavedAndSavedPicksComeBackPicked() {
        offer(2, 1L, 2L, 3L)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = GauthAIInterestsFragment.newInstance()
        page.show(activity.supportFragmentManager, "interests")
        activity.supportFragmentManager.executePendingTransactions()
        idleUntil { page.viewModel.loadStateLive.value == LOAD_STATE.SUCCEED }
        assertEquals(1, backend.stored("/ehi/ai_topic/get_interests").size)

        tap(tags(page).getValue(2L))
        tap(page.requireView().findViewById(R.id.bottomButton))
        assertTrue(backend.stored("/ehi/ai_topic/update_interests").isEmpty())

        tap(tags(page).getValue(3L))
        tap(page.requireView().findViewById(R.id.bottomButton))
        idleUntil { !page.isAdded }
        val saved = backend.stored("/ehi/ai_topic/update_interests").single() as PB_EI_Topic.UpdateUserInterestReq
        assertEquals(setOf(2L, 3L), saved.interestIds.toSet())

        val again = GauthAIInterestsFragment.newInstance()
        again.show(activity.supportFragmentManager, "interests")
        activity.supportFragmentManager.executePendingTransactions()
        idleUntil { again.viewModel.initialIdsLive.value == hashSetOf(2L, 3L) }
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle()
        val shown = tags(again)
        assertTrue(shown.getValue(2L).isSelected && shown.getValue(3L).isSelected)
        assertFalse(shown.getValue(1L).isSelected)
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryLoadsAgain() {
        offer(1, 1L)
        var up = false
        // Its own server: the stand-in never fails the interests load.
        withLocalRpc({ path ->
            if (up && path == "/ehi/ai_topic/get_interests") {
                PB_EI_Topic.GetUserInterestListResp().apply { baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError() } }
            } else null
        }) {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val page = GauthAIInterestsFragment.newInstance()
            page.show(activity.supportFragmentManager, "interests")
            activity.supportFragmentManager.executePendingTransactions()
            idleUntil { page.viewModel.loadStateLive.value == LOAD_STATE.ERROR }
            val error = page.requireView().findViewById<ErrorLayout>(R.id.errorLayout)
            assertEquals(View.VISIBLE, error.visibility)
            assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.bottomButton).visibility)

            up = true
            tap(error.btn!!)
            idleUntil { page.viewModel.loadStateLive.value == LOAD_STATE.SUCCEED }
            assertEquals(View.GONE, error.visibility)
            assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.bottomButton).visibility)
        }
    }

    @Test
    fun aPageRecreatedFromItsSavedStateHoldsOnePicker() {
        offer(1, 1L)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        GauthAIInterestsFragment.newInstance().show(controller.get().supportFragmentManager, "interests")
        controller.get().supportFragmentManager.executePendingTransactions()

        controller.recreate()
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle()
        val page = controller.get().supportFragmentManager.findFragmentByTag("interests") as GauthAIInterestsFragment
        assertEquals(1, page.childFragmentManager.fragments.count { it is GauthAIInterestsPickFragment })
    }

    @Test
    fun theMinimumIsCappedByWhatIsOfferedAndUndoingAPickIsNoChange() {
        offer(3, 5L, 6L)
        val model = GauthAIInterestsPickViewModel()
        assertEquals(2, model.pickMinCount)
        val five = model.getInterests().first()
        assertTrue(model.toggleTag(five))
        assertTrue(model.hasChanges())
        assertFalse(model.isSelectionComplete())
        assertFalse(model.toggleTag(five))
        assertFalse(model.hasChanges())

        // Too few picks fail without asking the server.
        model.submit()
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LOAD_STATE.ERROR, model.submitStateLive.value)
        assertTrue(backend.stored("/ehi/ai_topic/update_interests").isEmpty())
    }
}
