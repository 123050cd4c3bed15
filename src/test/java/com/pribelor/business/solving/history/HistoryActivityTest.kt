package com.pribelor.business.solving.history

import android.app.Activity
import android.content.Intent
import android.view.View
import app.toast.ToastManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.pribelor.business.solving.history.pending.PendingActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.ticket.idleUntil
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.android.ui_standard.tabpager.TabPager
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The history page lists the asked questions in its answers tab and removes the picked ones. */
@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }

    @After
    fun stop() {
        ToastManager.currentToastRef = WeakReference(null)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun ask(count: Int) = repeat(count) {
        Pb_I_Service.createQuestionV2Sync(PB_QUESTION.CreateQuestionV2Req().apply { image = Model_Common.Image().apply { uri = "tos-$it" } })
    }

    private fun rows(fragment: HistoryFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.rv_history).adapter!!.itemCount

    @Test
    fun theAnswersTabListsTheQuestionsAndRemovesThePickedOnes() {
        ask(32)
        val profile = Robolectric.buildActivity(Activity::class.java).setup().get()
        HistoryActivity.start(profile, 6)
        val page = Robolectric.buildActivity(HistoryActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        val answers = page.getTabFragments()[0].second
        idleUntil { rows(answers) == 15 }
        assertEquals(15, rows(answers))
        assertEquals(listOf(6), (backend.stored("/ehi/question/scan_v2").first() as PB_QUESTION.ScanQuestionsV2Req).status)

        val refresher = answers.requireView().findViewById<RefreshContainer>(R.id.refresher)
        idleUntil { refresher.state == RefreshState.None }
        refresher.autoLoadMore()
        idleUntil { rows(answers) == 30 && refresher.state == RefreshState.None }
        assertEquals(30, rows(answers))
        page.findViewById<CommonToolBar>(R.id.toolbar).rightView!!.performClick()
        assertTrue(page.isInEditMode)
        page.findViewById<View>(R.id.rl_history_del_select_all).performClick()
        assertEquals(30, answers.getSelectedIds().size)
        page.findViewById<View>(R.id.flb_history_del_remove).performClick()
        idleUntil { rows(answers) == 2 }
        val removed = backend.stored("/ehi/question/remove").single() as PB_QUESTION.RemoveQuestionReq
        assertEquals((32L downTo 3L).toList(), removed.questionIDs)
        assertEquals(2, rows(answers))

        page.onBackPressed()
        assertTrue(!page.isInEditMode && !page.isFinishing)
        page.findViewById<TabPager>(R.id.tab_pager).setCurrentItem(1)
        // The empty tutor tab's delete icon is disabled, so its edit mode is entered directly.
        page.setFragmentEditMode(true)
        assertTrue(page.getTabFragments()[1].second.isSelectMode() && !answers.isSelectMode())
    }

    @Test
    fun thePendingPageShowsItsEmptyProcessingTab() {
        ask(2)
        val page = Robolectric.buildActivity(PendingActivity::class.java, Intent().putExtra("tab_index", 3)).setup().get()
        val processing = page.getTabs()!![0].second
        idleUntil { processing.getListViewModel().getLoadState().value == CommonLoadState.Empty }
        assertEquals(CommonLoadState.Empty, processing.getListViewModel().getLoadState().value)
        assertEquals(listOf(3), (backend.stored("/ehi/question/scan_v2").last() as PB_QUESTION.ScanQuestionsV2Req).status)
        assertEquals(0, rows(processing))
    }
}
