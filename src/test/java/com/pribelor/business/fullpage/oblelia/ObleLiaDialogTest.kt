package com.pribelor.business.fullpage.oblelia

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.bytedance.android.ehi.ui.view.dialog.GDialog
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.EhiApplication
import com.ss.android.business.web.preloader.PreloadWebviewListener
import com.ss.android.ui_standard.widgets.ActionItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/** The full-page chat sheet: its action sheet clears the chat page's context only once confirmed; a failed page shows the error layout. */
@RunWith(RobolectricTestRunner::class)
class ObleLiaDialogTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun withText(root: View, text: String) =
        views(root).first { (it as? TextView)?.text?.toString() == text }

    private fun showChat(): ObleLiaDialog {
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chat = ObleLiaDialog().apply { arguments = bundleOf("question_id" to "42", "extra_json" to "{\"scene\":\"fullpage\"}") }
        chat.show(activity.supportFragmentManager, "chat")
        idle()
        return chat
    }

    @Test
    fun clearContextSendsClearMessageAfterConfirm() {
        val chat = showChat()
        val web = chat.webView!!
        val sheet = ObleLiaActionDialog()
        sheet.show(chat.childFragmentManager, "actions")
        idle()

        views(sheet.requireDialog().window!!.decorView).filterIsInstance<ActionItemView>()
            .first { withText(it, "Clear context").isShown }.performClick()
        idle()
        assertFalse(shadowOf(web).lastEvaluatedJavascript.orEmpty().contains("clearMessage"))

        val confirm = sheet.childFragmentManager.fragments.filterIsInstance<GDialog>().single()
        withText(confirm.requireView(), "Confirm").performClick()
        idle()
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("\"clearMessage\""))
    }

    @Test
    fun failedChatPageShowsTheErrorLayoutInsteadOfTheWebView() {
        val chat = showChat()
        PreloadWebviewListener(ObleLiaWebviewPreLoader.instance).onLoadError(chat.webView, -2)
        idle()
        assertEquals(View.VISIBLE, chat.findCachedViewById(R.id.layoutError)!!.visibility)
        assertEquals(View.GONE, chat.webView!!.visibility)
    }
}
