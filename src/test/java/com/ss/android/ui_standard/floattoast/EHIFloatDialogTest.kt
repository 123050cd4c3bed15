package com.ss.android.ui_standard.floattoast

import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The float toast dialog at the top of the screen: shows its message, lets touches through, closes itself. */
@RunWith(RobolectricTestRunner::class)
class EHIFloatDialogTest {
    @Test
    fun showsItsMessageThenClosesAfterThreeSeconds() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = EHIFloatDialog(activity, "Copied", DialogStyle.GREEN)
        dialog.show()
        ShadowLooper.idleMainLooper()

        assertTrue(dialog.isShowing)
        assertEquals("Copied", dialog.findViewById<TextView>(R.id.tvTip)!!.text.toString())
        assertFalse(dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0)))

        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS)
        assertTrue(dialog.isShowing)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertFalse(dialog.isShowing)
    }
}
