package com.ss.android.ui_standard.textview

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The text view made from a layout's attributes shows its text with the " more" link after it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MoreCommonTextViewTest.OneLinkMovementMethod::class])
class MoreCommonTextViewTest {

    /** Robolectric hands out a new link movement each time; the platform hands out one, as the view expects. */
    @Implements(LinkMovementMethod::class)
    class OneLinkMovementMethod {
        companion object {
            private val one by lazy { LinkMovementMethod() }

            @JvmStatic
            @Implementation
            fun getInstance(): MovementMethod = one
        }
    }

    @Test
    fun textFromALayoutGetsTheMoreSuffix() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().build()
        val view = LayoutInflater.from(activity).createView(MoreCommonTextView::class.java.name, null, attrs) as MoreCommonTextView
        view.text = "Hi"
        assertEquals("Hi more", view.text.toString())
    }
}
