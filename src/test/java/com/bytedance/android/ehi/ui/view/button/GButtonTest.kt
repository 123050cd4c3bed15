package com.bytedance.android.ehi.ui.view.button

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.FrameLayout
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.ss.android.ui_standard.roundview.RoundView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The design-system widgets show on a screen: the button draws its state colours and text style,
 * the round view its rounded fill.
 */
@RunWith(RobolectricTestRunner::class)
class GButtonTest {

    @Test
    fun buttonShowsItsStateColoursAndTextStyle() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        val button = GButton(activity).apply {
            text = "Continue"
            setTextStyle(TextStyle.H5_bold)
            applyStyle(colorNormal = Color.BLUE, colorDisabled = Color.GRAY)
        }
        root.addView(button)
        root.measure(0, 0)

        val background = button.background as StateListDrawable
        assertEquals(Color.BLUE, (background.current as GradientDrawable).color!!.defaultColor)
        button.isEnabled = false
        assertEquals(Color.GRAY, ((button.background as StateListDrawable).current as GradientDrawable).color!!.defaultColor)
        assertEquals("Continue", button.text.toString())
        assertEquals(17f * activity.resources.displayMetrics.density, button.textSize, 0.01f)
        assertTrue(button.measuredWidth > 0)
    }

    @Test
    fun buttonBuiltInCodeTakesACornerRadius() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = GButton(activity)
        button.applyStyle(colorNormal = Color.BLUE, radius = 8f)

        val background = (button.background as StateListDrawable).current as GradientDrawable
        assertEquals(List(8) { 8f }, background.cornerRadii!!.toList())
    }

    @Test
    fun roundViewFillsItsRoundedBackground() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = RoundView(activity)
        view.setLayoutBackgroundColor(Color.GREEN)
        view.delegate.setCornerRadii(8, 8, 0)

        val background = view.background as GradientDrawable
        assertEquals(Color.GREEN, background.color!!.defaultColor)
        assertEquals(listOf(8f, 8f, 8f, 8f, 0f, 0f, 0f, 0f), background.cornerRadii!!.toList())
        assertEquals(8, view.delegate.cornerRadius)
    }
}
