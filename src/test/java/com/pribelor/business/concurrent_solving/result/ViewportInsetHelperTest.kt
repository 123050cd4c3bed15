package com.pribelor.business.concurrent_solving.result

import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.nested.ChildNestedScrollView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The embedded chat raises the scroll content only by what the keyboard grows past its first height and the gap. */
@RunWith(RobolectricTestRunner::class)
class ViewportInsetHelperTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun theScrollPaddingFollowsTheKeyboardAboveItsBaseline() {
        val scrollView = ChildNestedScrollView(context)
        scrollView.layoutParams = FrameLayout.LayoutParams(100, 100).apply { bottomMargin = 10 }
        val increases = mutableListOf<Int>()
        val helper = ViewportInsetHelper(scrollView, ChatInputView(context)) { increases.add(it) }
        val gap = context.resources.getDimensionPixelSize(R.dimen.concurrent_solving_embedded_chat_content_gap)

        // Without a baseline nothing moves.
        helper.updateInset(700, isAnimating = true)
        assertEquals(0, scrollView.paddingBottom)

        helper.recordInitialInset(0)
        helper.recordInitialInset(300)
        helper.recordInitialInset(500)
        helper.updateInset(700, isAnimating = true)
        assertEquals(10 + 400 - gap, scrollView.paddingBottom)
        assertEquals(listOf(400 - gap), increases)

        // Once the animation ends the inset drops back, and a drop is not reported.
        helper.updateInset(700, isAnimating = false)
        assertEquals(10, scrollView.paddingBottom)
        assertEquals(1, increases.size)
    }
}
