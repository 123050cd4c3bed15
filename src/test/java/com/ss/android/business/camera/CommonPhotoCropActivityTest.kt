package com.ss.android.business.camera

import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.lifecycle3.ActivityStackManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.chatinput.media.cropQaAlbum
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.common.cropper.GestureCropImageView
import java.io.File
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The crop page the chat input's album picker opens through route writing_crop_photo. */
@RunWith(RobolectricTestRunner::class)
class CommonPhotoCropActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun albumPickerRouteOpensThePageAndSubmitReturnsTheCrop() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val photo = File(app.cacheDir, "album.png")
        photo.outputStream().use {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val callbacks = ActivityStackManager.StackLifecycleCallbacks()
        ActivityStackManager.activityStack.clear()
        app.registerActivityLifecycleCallbacks(callbacks)
        try {
            val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
            val picked = host.lifecycleScope.async {
                cropQaAlbum(host, listOf(photo.path), 1, "qa_album_crop", null, null, false)
            }
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(host).nextStartedActivityForResult
            assertEquals(CommonPhotoCropActivity::class.java.name, started.intent.component?.className)

            val page = Robolectric.buildActivity(CommonPhotoCropActivity::class.java, started.intent).setup().get()
            val crop = page.findViewById<GestureCropImageView>(R.id.cropImage)
            idleUntil { crop.showBitmap != null }
            assertEquals(300, crop.showBitmap?.width)
            assertEquals(View.VISIBLE, crop.cropOverlayView.visibility)

            page.findViewById<View>(R.id.btnSubmit).performClick()
            idleUntil { page.isFinishing }
            val result = shadowOf(page).resultIntent
            assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
            val paths = result.getStringArrayListExtra("crop_bitmap_list")!!
            assertTrue(File(paths.single()).length() > 0)

            shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, result)
            idleUntil { picked.isCompleted }
            assertEquals(paths, picked.getCompleted())
        } finally {
            app.unregisterActivityLifecycleCallbacks(callbacks)
            ActivityStackManager.activityStack.clear()
        }
    }

    /** Dragging the frame's top-left corner inwards crops less of the photo, in the photo's pixels. */
    @Test
    fun draggingTheCornerShrinksTheCrop() {
        val photo = File(app.cacheDir, "page.png")
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val page = Robolectric.buildActivity(CommonPhotoCropActivity::class.java, Intent().putExtra("image_url", photo.path)).setup().get()
        val crop = page.findViewById<GestureCropImageView>(R.id.cropImage)
        idleUntil { crop.cropRect != null }
        val before = crop.cropRect!!
        val window = crop.cropOverlayView.cropWindowRect
        listOf(
            MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_UP to 30f
        ).forEach { (action, d) ->
            crop.cropOverlayView.onTouchEvent(MotionEvent.obtain(0, 0, action, window.left + d, window.top + d, 0))
        }
        val after = crop.cropRect!!
        assertEquals(before.right, after.right)
        assertTrue(after.left > before.left && after.top > before.top)
    }

    /** Retake (the page's back) cancels: the page ends with no crop. */
    @Test
    fun retakeCancelsTheCrop() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val page = Robolectric.buildActivity(CommonPhotoCropActivity::class.java).setup().get()
        page.findViewById<View>(R.id.ivRetake).performClick()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
    }
}
