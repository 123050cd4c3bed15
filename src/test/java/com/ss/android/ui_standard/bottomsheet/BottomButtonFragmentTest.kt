package com.ss.android.ui_standard.bottomsheet

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The one-button sheet and the sheet around a given view, shown through a fragment manager. */
@RunWith(RobolectricTestRunner::class)
class BottomButtonFragmentTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun show(sheet: PagerPopupFragment) {
        sheet.show(activity.supportFragmentManager, "sheet")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun buttonHandsTheSheetToItsListener() {
        val sheet = BottomButtonFragment()
        sheet.arguments = bundleOf("desc_res" to "Mark as the best answer?", "button_res" to "Confirm")
        var tapped: BottomButtonFragment? = null
        sheet.buttonClickListener = { tapped = it }
        show(sheet)
        val root = sheet.getBottomSheetLayout()!!
        assertEquals("Mark as the best answer?", root.findViewById<TextView>(R.id.desc).text.toString())
        root.findViewById<TextView>(R.id.lottie_button).performClick()
        assertSame(sheet, tapped)
    }

    @Test
    fun sheetWithoutButtonTextShowsNoButton() {
        val sheet = BottomButtonFragment()
        sheet.arguments = bundleOf("desc_res" to "Only a text")
        show(sheet)
        assertEquals(0, sheet.getBottomSheetLayout()!!.findViewById<FrameLayout>(R.id.fl_container).childCount)
    }

    @Test
    fun viewSheetHoldsTheViewAndClosesWithItsLifecycle() {
        val view = TextView(activity).apply { text = "Join the group first" }
        val sheet = BottomViewFragment.createFor(view, activity.lifecycle)
        show(sheet)
        assertTrue(sheet.isShowing())
        assertSame(sheet.getBottomSheetLayout()!!.findViewById<FrameLayout>(R.id.fl_container), view.parent)
    }

    @Test
    fun viewSheetOutlivesARecreatedActivity() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        BottomViewFragment.createFor(TextView(controller.get()), null).show(controller.get().supportFragmentManager, "sheet")
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("sheet") is BottomViewFragment)
    }
}
