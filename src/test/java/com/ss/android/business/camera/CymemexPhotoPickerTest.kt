package com.ss.android.business.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import app.lifecycle3.ActivityStackManager
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import photo.question.PhotoCropState

/** The one-photo picker: opens the camera page for a single cropped photo and hands back the crop, checked and measured. */
@RunWith(RobolectricTestRunner::class)
class CymemexPhotoPickerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ActivityStackManager.StackLifecycleCallbacks()
    private val scope = MainScope()

    private fun pickAndAnswer(cropPath: String): PhotoCropState? {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        app.registerActivityLifecycleCallbacks(stack)
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        var state: PhotoCropState? = null
        scope.launch { state = CymemexPhotoPicker.pick(host) }
        shadowOf(Looper.getMainLooper()).idle()
        val camera = shadowOf(host).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, camera.intent.component?.className)
        assertEquals(1, camera.intent.getIntExtra("support_max_photo_count", 0))
        val answer = Intent().putStringArrayListExtra("crop_bitmap_list", arrayListOf(cropPath)).putExtra("photo_source", "camera")
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, answer)
        val end = System.currentTimeMillis() + 10000
        while (state == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return state
    }

    @After
    fun tearDown() {
        scope.cancel()
        app.unregisterActivityLifecycleCallbacks(stack)
        ActivityStackManager.activityStack.clear()
    }

    @Test
    fun theCameraPagesCropComesBackReadyWithItsSize() {
        val crop = File(app.cacheDir, "crop.png")
        crop.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val media = (pickAndAnswer(crop.path) as PhotoCropState.Ready).media
        assertEquals(crop.canonicalPath, media.localPath)
        assertEquals(30 to 20, media.width to media.height)
    }

    @Test
    fun aBlankCropPathGivesNoPhoto() {
        assertEquals(PhotoCropState.Idle, pickAndAnswer(" "))
    }
}
