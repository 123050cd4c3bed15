package com.ss.commonbusiness.feedback.rate.feedback.answer.rate

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.android.ehi.ui.view.widget.PasteAwareEditText
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.RateDialog
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rate sheet's reason list: a tap on it closes the keyboard the other-reason field opened, a drag does not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class RateOptionViewTouchTest {

    private val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    private val dialog = RateDialog.create(negativeCategoryType = 0, positive = false)

    @After
    fun tearDown() {
        // The sheet and page close, so the view's draft work ends with the test.
        dialog.dismissAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().destroy()
        SoftHideKeyBoardUtil.isKeyboardShown = false
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun tapOnTheReasonsClosesTheKeyboardButADragDoesNot() {
        val activity = controller.setup().get()
        activity.setContentView(FrameLayout(activity))
        dialog.show(activity.supportFragmentManager, "rate")
        shadowOf(Looper.getMainLooper()).idle()
        val optionView = dialog.requireDialog().findViewById<RateOptionView>(R.id.rate_option_view)
        val reasons = optionView.findViewById<View>(R.id.rating_option)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        SoftHideKeyBoardUtil.showKeyboard(optionView.findViewById<PasteAwareEditText>(R.id.et_solving_other_reason))
        assertTrue(shadowOf(imm).isSoftInputVisible)
        touch(reasons, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(reasons, MotionEvent.ACTION_UP, 40f, 10f)
        assertTrue(shadowOf(imm).isSoftInputVisible)

        touch(reasons, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(reasons, MotionEvent.ACTION_UP, 13f, 12f)
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }
}
