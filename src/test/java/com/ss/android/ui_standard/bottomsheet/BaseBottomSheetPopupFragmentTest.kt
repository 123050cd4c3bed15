package com.ss.android.ui_standard.bottomsheet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A bottom-sheet popup shown through its fragment manager opens a popup window holding its
 * content on the sheet's behavior; dismissing it closes the window, removes the fragment and
 * calls the dismiss callbacks once.
 */
@RunWith(RobolectricTestRunner::class)
class BaseBottomSheetPopupFragmentTest {

    class TextPopup : BaseBottomSheetPopupFragment() {
        override fun createContent(parent: FrameLayout) {
            parent.addView(TextView(parent.context).apply { text = "content" })
        }
    }

    @Test
    fun showsContentAndDismissesThroughTheSheet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val popup = TextPopup()
        popup.setTitleInfo("Title", false)
        var dismissed = 0
        popup.addDismissCallback { dismissed++ }
        popup.show(activity.supportFragmentManager, "popup")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertTrue(popup.isShowing())
        assertTrue(popup.getBehavior() is PagerBottomSheetBehavior<*>)
        val root = popup.getBottomSheetLayout()!!
        assertEquals("Title", root.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        val container = root.findViewById<FrameLayout>(R.id.fl_container)!!
        assertEquals("content", (container.getChildAt(0) as TextView).text.toString())

        popup.dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(popup.isShowing())
        assertNull(activity.supportFragmentManager.findFragmentByTag("popup"))
        assertEquals(1, dismissed)
    }

    class LeftTitlePopup : BaseBottomSheetPopupLeftTitleFragment() {
        override fun setContentLayout(view: FrameLayout) {
            view.addView(TextView(view.context))
        }
    }

    @Test
    fun theLeftTitlePopupReadsItsParamAndReplaysAnEarlyTitle() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val popup = LeftTitlePopup()
        popup.arguments = bundleOf(BaseBottomSheetPopupLeftTitleFragment.Param::class.java.name to
            BaseBottomSheetPopupLeftTitleFragment.Param(enableActionBar = false, expandToMax = true))
        popup.setTitle("Tags", showAnchor = true)
        popup.show(activity.supportFragmentManager, "left")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val root = popup.getBottomSheetLayout()!!
        assertEquals(View.GONE, root.findViewById<View>(R.id.appbar_layout)!!.visibility)
        val scrollTitle = root.findViewById<TextView>(R.id.tv_title_scroll)!!
        assertEquals("Tags", scrollTitle.text.toString())
        assertEquals(View.VISIBLE, scrollTitle.visibility)
        val container = root.findViewById<FrameLayout>(R.id.fl_container)!!
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.layoutParams.height)
        assertEquals(1, container.childCount)
    }
}
