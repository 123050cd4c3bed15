package com.bytedance.android.ehi.ui.view.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.ss.android.common.utility.TestBaseApplication
import java.time.Duration

/**
 * A dialog built from the design system's rows: its buttons call their listeners with the dialog
 * and then dismiss it; a tap on the mask dismisses only a dialog that allows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class GDialogTest {

    class ConfirmDialog(
        clicks: MutableList<String>,
        cancelableOnTouchOutside: Boolean,
    ) : ComponentGDialog({ context, dialog ->
        listOf(
            GDialogBuilder.TemplateComponent.TitleMessageButtonDialog.createTitleView(context, "Clear history?"),
            GDialogBuilder.TemplateComponent.TitleTwoButtonDialog.createTwoButtonLayout(
                context, dialog,
                "Cancel", { clicks += "cancel" },
                "Clear", { clicks += "clear" },
            ),
        )
    }, cancelableOnTouchOutside, true)

    private fun show(dialog: GDialog): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog.show(activity.supportFragmentManager, "confirm")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return activity
    }

    private fun View.findText(text: String): View? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }

    @Test
    fun buttonCallsItsListenerAndDismisses() {
        val clicks = mutableListOf<String>()
        val dialog = ConfirmDialog(clicks, cancelableOnTouchOutside = true)
        show(dialog)
        assertTrue(dialog.dialog!!.isShowing)
        val root = dialog.requireView()
        assertNotNull(root.findText("Clear history?"))

        root.findText("Clear")!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertEquals(listOf("clear"), clicks)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun maskTapDismissesOnlyWhenAllowed() {
        val kept = ConfirmDialog(mutableListOf(), cancelableOnTouchOutside = false)
        show(kept)
        kept.requireView().performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(kept.isAdded)

        val closed = ConfirmDialog(mutableListOf(), cancelableOnTouchOutside = true)
        show(closed)
        closed.requireView().performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(closed.isAdded)
    }
}
