package com.ss.android.business.homepagev2.media

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.lifecycle3.ActivityStackManager
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.pribelor.common.business.chatinput.media.ChatInputPickedMedia
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.camera.CameraActivity
import com.ss.android.business.init.InitSmartRouterTask
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home ask input's camera: the camera page it opens for a result, and a cancelled page giving no media. */
@RunWith(RobolectricTestRunner::class)
class HomeAskMediaPickerTest {
    @Test
    fun cameraOpensTheCameraPageAndACancelledPageGivesNoMedia() {
        val app = RuntimeEnvironment.getApplication()
        InitSmartRouterTask().run()
        val callbacks = ActivityStackManager.StackLifecycleCallbacks()
        app.registerActivityLifecycleCallbacks(callbacks)
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup()
        try {
            val picker = HomeAskMediaPicker({ host.get() }, { host.get() }, "homepage")
            var picked: List<ChatInputPickedMedia>? = null
            host.get().lifecycleScope.launch { picked = picker.loadMediaItems(ChatInputMediaSource.CAMERA, 1) }
            shadowOf(Looper.getMainLooper()).idle()
            val request = shadowOf(host.get()).nextStartedActivityForResult
            assertEquals(CameraActivity::class.java.name, request.intent.component?.className)
            val camera = Robolectric.buildActivity(CameraActivity::class.java, request.intent).setup()
            assertEquals(View.VISIBLE, camera.get().findViewById<View>(R.id.viewTakeCenter).visibility)
            camera.pause().stop().destroy()
            shadowOf(host.get()).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
            // The picked list is normalized off the main thread.
            val end = System.currentTimeMillis() + 5000
            while (picked == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertTrue(picked!!.isEmpty())
        } finally {
            host.pause().stop().destroy()
            app.unregisterActivityLifecycleCallbacks(callbacks)
        }
    }
}
