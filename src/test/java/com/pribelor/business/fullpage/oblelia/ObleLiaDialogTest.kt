package com.pribelor.business.fullpage.oblelia

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.bytedance.android.ehi.ui.view.dialog.GDialog
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.ss.android.business.EhiApplication
import com.ss.android.business.web.preloader.PreloadWebviewListener
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.ui_standard.widgets.ActionItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.time.Duration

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

    @After
    fun clearTouchListeners() {
        com.ss.android.business.init.letTheStartsCallsEnd()
        WebviewWrapper.listeners.clear()
        com.ss.android.business.init.forgetTheStartsPages()
    }

    @Test
    fun tapOnTheChatPageClosesTheInputButADragKeepsIt() {
        val chat = showChat()
        val web = chat.webView!!
        val input = chat.findCachedViewById(R.id.inputView) as ChatInputView
        fun touch(action: Int, y: Float) =
            MotionEvent.obtain(0L, 0L, action, 10f, y, 0).also { web.dispatchTouchEvent(it); it.recycle() }
        input.setPadding(0, 0, 0, 40)

        touch(MotionEvent.ACTION_DOWN, 100f)
        assertFalse(chat.bottomSheetBehavior!!.isDraggable)
        touch(MotionEvent.ACTION_MOVE, 160f)
        touch(MotionEvent.ACTION_UP, 160f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(chat.bottomSheetBehavior!!.isDraggable)
        assertEquals(40, input.paddingBottom)

        touch(MotionEvent.ACTION_DOWN, 100f)
        touch(MotionEvent.ACTION_UP, 105f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(0, input.paddingBottom)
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
