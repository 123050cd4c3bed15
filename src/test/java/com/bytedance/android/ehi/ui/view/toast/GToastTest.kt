package com.bytedance.android.ehi.ui.view.toast

import android.app.Activity
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The toast shows its message over the screen and goes away by itself after its duration.
 */
@RunWith(RobolectricTestRunner::class)
class GToastTest {

    @Test
    fun showsItsTextThenDismissesAfterItsDuration() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val toast = GToast(
            activity,
            "Saved to album",
            ToastStyle.POSITIVE,
            2500L,
            intArrayOf(R.style.ui_standard_toast_one_line, R.style.ui_standard_toast_multi_line),
        )

        toast.show()

        assertSame(toast, ShadowDialog.getLatestDialog())
        assertTrue(toast.isShowing)
        assertEquals("Saved to album", toast.textView.text.toString())

        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
        assertTrue(toast.isShowing)
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertFalse(toast.isShowing)
    }
}
