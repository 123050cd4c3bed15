package com.pribelor.business.solving.chat.legacy.changetutor

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.toast.ToastManager
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.pribelor.business.solving.history.HistoryDetailActivity
import com.pribelor.business.solving.ticket.TicketDialogHelper
import com.ss.android.ui_standard.dialog.ButtonAndPayDialog
import com.ss.android.common.utility.lifecycle.ActivityStack
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.ticket.idleUntil
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper
import com.welsato.h.ei_teacher.proto.PB_EI_Teacher
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_irate.proto.MODEL_IRATE
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The rating area of a question's detail page opens the rating sheet and the change-tutor sheet, each sending its choice to the backend. */
@RunWith(RobolectricTestRunner::class)
class RatingDialogsTest {
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
    private var controller: ActivityController<HistoryDetailActivity>? = null

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        FeedbackOptionsHelper.options.clear()
        ToastManager.currentToastRef = WeakReference(null)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
        resetFresco()
    }

    /** The detail page of question 1, as a history row opens it, with its rating area shown. */
    private fun openTheDetail(): View {
        initJvmFresco(RuntimeEnvironment.getApplication())
        Pb_I_Service.createQuestionV2Sync(PB_QUESTION.CreateQuestionV2Req().apply { image = Model_Common.Image().apply { uri = "tos-photo" } })
        val intent = Intent(RuntimeEnvironment.getApplication(), HistoryDetailActivity::class.java).putExtra("question_id", 1L)
        val page = Robolectric.buildActivity(HistoryDetailActivity::class.java, intent).also { controller = it }.setup().get()
        idleUntil { page.question != null }
        return page.findViewById(R.id.rating_content_view)
    }

    private fun sheet(tag: String) = controller!!.get().supportFragmentManager.findFragmentByTag(tag)

    @Test
    fun aRatingFromTheSheetGoesToTheBackendAndClosesIt() {
        openTheDetail().findViewById<View>(R.id.rating_awesome).performClick()
        ShadowLooper.idleMainLooper()
        val rating = sheet("rate") as RateDialog
        rating.requireView().findViewById<View>(R.id.rating_submit).performClick()
        idleUntil { backend.stored("/ehi/question/rate").isNotEmpty() && sheet("rate") == null }
        assertNull(sheet("rate"))
        val rated = backend.stored("/ehi/question/rate").single() as PB_QUESTION.RateQuestionReq
        assertEquals(1L, rated.questionID)
        assertEquals(1, rated.feedbackAction)
    }

    @Test
    fun askingForAnotherTutorSendsThePickedReason() {
        FeedbackOptionsHelper.options += MODEL_IRATE.RateOption().apply { category = 1; starlingKey = "solve_reason_4"; option = "Too slow" }
        openTheDetail().findViewById<View>(R.id.ask_it_again).performClick()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the sheet's window shows a moment after it is added
        val change = (sheet("change_tutor") as ChangeTutorDialog).requireView()
        change.findViewById<RecyclerView>(R.id.rating_option).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        change.findViewById<View>(R.id.rating_submit).performClick()
        idleUntil { backend.stored("/ehi/teacher/change").isNotEmpty() && sheet("change_tutor") == null }
        assertNull(sheet("change_tutor"))
        val sent = backend.stored("/ehi/teacher/change").single() as PB_EI_Teacher.EIChangeTeacherReq
        assertEquals(listOf(1L, listOf("Too slow"), listOf(4L)), listOf(sent.questionId, sent.optionList, sent.optionIdList))
    }

    /** A tutor change refused for want of tickets shows the buy dialog; with no ticket package priced, it offers no price and buys nothing. */
    @Test
    fun theTicketDialogOfTheFeedbackOffersNoPriceWhenNothingIsPriced() {
        val stack = ActivityStack.StackLifecycleCallbacks() // the app's start registers it
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(stack)
        try { openTheDetail() } finally { RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(stack) }
        TicketDialogHelper.showCommonDialog(controller!!.get().feedbackHelper!!.ticketPayDialog, null, "1")
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as ButtonAndPayDialog
        assertTrue(dialog.isShowing)
        assertEquals("Not enough tickets", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.pay_ly).visibility)
        dialog.findViewById<View>(R.id.btn_pay).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing)
        ActivityStack.activityStack.clear()
    }

    /** Paying before any ticket package is priced ends at once as not paid, so the pay dialog's loading can end. */
    @Test
    fun payingWithNothingPricedEndsAtOnceAsNotPaid() {
        val stack = ActivityStack.StackLifecycleCallbacks()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(stack)
        try { openTheDetail() } finally { RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(stack) }
        val pay = controller!!.get().feedbackHelper!!.ticketPayDialog!!
        assertEquals(-1, runBlocking { withTimeout(5_000) { pay.startPay(1L, "0", "popup") } }.first)
        ActivityStack.activityStack.clear()
    }
}
