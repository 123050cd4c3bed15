package com.pribelor.business.fullpage.widget

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.ticket.idleUntil
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.common.utility.extension.setParam
import com.welsato.h.question.proto.PB_QUESTION
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rating sheet, opened as the page-solve result page opens it, reports its showing; a tap on
 * "helpful" sends the quick rate to the RPC server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class FeedbackRemainDialogTest {

    @Test
    fun showingReportsAndHelpfulSendsTheRate() {
        val backend = BackendServer.start(0)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val dialog = FeedbackRemainDialog()
            dialog.setParam(FeedbackRemainDialog.Param(questionID = 7L, solutionID = 8L, answerID = 9L))
            assertTrue(dialog.showIfNotSaved(activity.supportFragmentManager, "PageSolveRemainDialog"))
            shadowOf(Looper.getMainLooper()).idle()
            idleUntil { backend.stored("/ehi/question/event").isNotEmpty() }
            assertTrue(backend.stored("/ehi/question/rate").isEmpty())

            dialog.requireView().findViewById<View>(R.id.lvAwesome).performClick()
            idleUntil { backend.stored("/ehi/question/rate").isNotEmpty() }
            val rate = backend.stored("/ehi/question/rate").single() as PB_QUESTION.RateQuestionReq
            assertEquals(listOf(7L, 8L, 9L), listOf(rate.questionID, rate.solutionID, rate.answerID))
            assertEquals(1, backend.stored("/ehi/question/event").size)
        } finally {
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
            backend.stop()
        }
    }
}
