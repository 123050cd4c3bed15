package com.ss.android.ui_standard.textview

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import androidx.appcompat.app.AppCompatActivity
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The flat button takes its colours from its attributes and shows the disabled colour once it is
 * disabled.
 */
@RunWith(RobolectricTestRunner::class)
class FlatButtonTest {

    @Test
    fun attributesColourTheNormalAndDisabledStates() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.colorNormal, "#FF2962FF")
            .addAttribute(R.attr.colorDisable, "#FFC7C7CC")
            .addAttribute(R.attr.suggestedMinimumWidth, "120px")
            .build()

        val button = FlatButton(activity, attrs)

        val normal = button.background.current as LayerDrawable
        assertEquals(0xFF2962FF.toInt(), (normal.getDrawable(1) as GradientDrawable).color!!.defaultColor)
        assertEquals(120f, button.suggestedMinWidth)

        button.isEnabled = false
        assertEquals(0xFFC7C7CC.toInt(), (button.background.current as GradientDrawable).color!!.defaultColor)
    }
}
