package com.ss.android.ui_standard.floattoast

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.lifecycle3.ActivityStackManager
import com.bytedance.android.ehi.ui.view.toast.GToast
import com.bytedance.android.ehi.ui.view.toast.ToastStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A toast set while no screen can show it waits, and the next screen that resumes shows it once.
 */
@RunWith(RobolectricTestRunner::class)
class EHIPendingFloatToastTest {

    @Test
    fun pendingToastShowsOnTheNextResumeOnlyOnce() {
        RuntimeEnvironment.getApplication()
            .registerActivityLifecycleCallbacks(ActivityStackManager.StackLifecycleCallbacks())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        controller.get().lifecycle.addObserver(EHIPendingFloatToast)

        EHIPendingFloatToast.setPendingToast("Answer saved", ToastStyle.POSITIVE)
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        val toast = ShadowDialog.getLatestDialog() as GToast
        assertTrue(toast.isShowing)
        assertEquals("Answer saved", toast.textView.text.toString())
        assertEquals("", EHIPendingFloatToast.message)

        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(toast, ShadowDialog.getLatestDialog())
    }
}
