package com.ss.commonbusiness.feedback.rate

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.bytedance.android.ehi.ui.view.GEditText
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.feedback.rate.feedback.StoreCommentDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rate guide dialog's feedback choice and the store comment form it opens, against a server of this machine. */
@RunWith(RobolectricTestRunner::class)
class RateGuideDialogTest {
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun feedbackChoiceIsReportedAndOpensTheCommentForm() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = RateGuideDialog(activity, hashMapOf("source" to "aha_moment"))
        dialog.show()
        dialog.findViewById<View>(R.id.feedback).performClick()
        waitFor { backend.stored("/ehi/app_rate/report_event").isNotEmpty() }

        assertEquals(1, backend.stored("/ehi/app_rate/report_event").size)
        assertFalse(dialog.isShowing)
        val form = ShadowDialog.getLatestDialog()
        assertTrue(form is StoreCommentDialog && form.isShowing)
    }

    @Test
    fun commentIsSentAsStoreReviewOnlyOnceLongEnough() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = StoreCommentDialog(activity)
        dialog.show()
        val edit = dialog.findViewById<GEditText>(R.id.editComment)
        val submit = dialog.findViewById<View>(R.id.tvCommentSubmit)
        edit.setText("a")
        assertFalse(submit.isEnabled)

        edit.setText("slow answers")
        submit.performClick()
        waitFor { backend.stored("/feedback/2/post_message/").isNotEmpty() }

        assertEquals("[review]slow answers", (backend.stored("/feedback/2/post_message/").single() as Map<*, *>)["content"])
        assertFalse(dialog.isShowing)
    }
}
