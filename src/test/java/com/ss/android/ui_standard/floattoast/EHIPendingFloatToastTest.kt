package com.ss.android.ui_standard.floattoast

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.lifecycle3.ActivityStackManager
import app.toast.ToastManager
import com.bytedance.android.ehi.ui.view.toast.ToastStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

/**
 * A toast left pending by one page shows when the observing page resumes, and only once.
 */
@RunWith(RobolectricTestRunner::class)
class EHIPendingFloatToastTest {

    @Test
    fun pendingToastShowsOnTheNextResumeOnly() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val callbacks = ActivityStackManager.StackLifecycleCallbacks()
        app.registerActivityLifecycleCallbacks(callbacks)
        try {
            val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
            controller.get().lifecycle.addObserver(EHIPendingFloatToast)
            ToastManager.currentToastRef = WeakReference(null)

            EHIPendingFloatToast.setPendingToast("Saved to notes", ToastStyle.POSITIVE)
            controller.pause().resume()
            val shown = ToastManager.currentToastRef.get()
            assertEquals("Saved to notes", shown?.message)

            shown?.dismiss()
            ToastManager.currentToastRef = WeakReference(null)
            controller.pause().resume()
            assertNull(ToastManager.currentToastRef.get())
        } finally {
            app.unregisterActivityLifecycleCallbacks(callbacks)
            ActivityStackManager.activityStack.clear()
        }
    }
}
