package com.pribelor.business.solving.history

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.toast.ToastManager
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.ticket.idleUntil
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A history row opens its question's detail page, which loads the question and previews its photo. */
@RunWith(RobolectricTestRunner::class)
class HistoryDetailActivityTest {
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    private fun <T : Activity> open(controller: ActivityController<T>): T = controller.also { controllers += it }.setup().get()

    @After
    fun stop() {
        controllers.asReversed().forEach { it.pause().stop().destroy() }
        FeedbackOptionsHelper.options.clear()
        ToastManager.currentToastRef = WeakReference(null)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
        resetFresco()
    }

    @Test
    fun aHistoryRowOpensTheDetailOfItsQuestion() {
        initJvmFresco(RuntimeEnvironment.getApplication())
        Pb_I_Service.createQuestionV2Sync(PB_QUESTION.CreateQuestionV2Req().apply { image = Model_Common.Image().apply { uri = "tos-photo" } })
        val profile = open(Robolectric.buildActivity(Activity::class.java))
        HistoryActivity.start(profile, 6)
        val page = open(Robolectric.buildActivity(HistoryActivity::class.java, shadowOf(profile).nextStartedActivity))
        val list = page.getTabFragments()[0].second.requireView().findViewById<RecyclerView>(R.id.rv_history)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val opened = shadowOf(page).nextStartedActivityForResult
        assertEquals(1000, opened.requestCode)
        val detail = open(Robolectric.buildActivity(HistoryDetailActivity::class.java, opened.intent))
        idleUntil { detail.question != null }
        assertEquals("tos-photo", detail.question!!.coverImage.uri)

        detail.findViewById<View>(R.id.img_question).performClick()
        idleUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val preview = shadowOf(detail).nextStartedActivity
        assertEquals(0, preview.getIntExtra("initialIndex", -1))
        assertEquals(1L, (preview.getSerializableExtra("question") as com.welsato.h.model_question.proto.MODEL_QUESTION.Question).questionId)
    }
}
