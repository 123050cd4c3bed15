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
import com.ss.android.business.camera.CommonPhotoCropActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.common.cropper.GestureCropImageView
import java.io.File
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home ask input's camera: camera page, shutter, crop page, and the cropped photo handed back as picked media. */
@RunWith(RobolectricTestRunner::class)
class HomeAskMediaPickerTest {
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun cameraShotIsCroppedAndReturnedAsPickedMedia() {
        val app = RuntimeEnvironment.getApplication()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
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
            val camera = Robolectric.buildActivity(CameraActivity::class.java, request.intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            camera.findViewById<View>(R.id.viewTakeCenter).performClick()
            val cropRequest = shadowOf(camera).nextStartedActivityForResult
            assertEquals(1111, cropRequest.requestCode)
            val crop = Robolectric.buildActivity(CommonPhotoCropActivity::class.java, cropRequest.intent).setup().get()
            idleUntil { crop.findViewById<GestureCropImageView>(R.id.cropImage).cropRect != null }
            crop.findViewById<View>(R.id.btnSubmit).performClick()
            idleUntil { crop.isFinishing }
            shadowOf(camera).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
            assertTrue(camera.isFinishing)
            shadowOf(host.get()).receiveResult(request.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
            // The picked list is normalized off the main thread.
            idleUntil { picked != null }
            assertTrue(File(picked!!.single().localPath).length() > 0)
        } finally {
            host.pause().stop().destroy()
            app.unregisterActivityLifecycleCallbacks(callbacks)
            ActivityStackManager.activityStack.clear()
        }
    }
}
