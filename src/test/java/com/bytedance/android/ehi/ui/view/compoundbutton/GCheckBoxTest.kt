package com.bytedance.android.ehi.ui.view.compoundbutton

import android.app.Activity
import android.graphics.drawable.StateListDrawable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The check box shows its checked look when checked and greys out when disabled. */
@RunWith(RobolectricTestRunner::class)
class GCheckBoxTest {

    @Test
    fun checkedAndDisabledStatesReachItsBackground() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val box = GCheckBox(activity, null)
        val background = box.background as StateListDrawable

        box.state = GCompoundButton.State.CHECKED
        assertTrue(android.R.attr.state_checked in box.drawableState)
        assertTrue(background.state.contains(android.R.attr.state_checked))

        box.state = GCompoundButton.State.DISABLE_UNCHECKED
        assertFalse(box.isEnabled)
        assertFalse(android.R.attr.state_checked in box.drawableState)
    }
}
