package com.pribelor.business.review.takephoto

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.welsato.common.camera.sdk.CameraView
import com.welsato.common.camera.sdk.option.Flash
import com.ss.android.business.EhiApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.ref.WeakReference

/** The review take-photo page: the caller's photo until the preview runs, then photos for the add-info step. */
@RunWith(RobolectricTestRunner::class)
class ReviewTakePhotoActivityTest {
    private val pages = mutableListOf<org.robolectric.android.controller.ActivityController<ReviewTakePhotoActivity>>()

    @After
    fun endTheStartsCalls() {
        pages.forEach { it.pause().stop().destroy() }
        ToastManager.currentToastRef = WeakReference(null)
        com.ss.android.business.init.letTheStartsCallsEnd()
    }

    private fun open(intent: Intent): Pair<ReviewTakePhotoActivity, ReviewTakePhotoFragment> {
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        val activity = Robolectric.buildActivity(ReviewTakePhotoActivity::class.java, intent).setup().also { pages += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.findFragmentByTag("main_fragment") as ReviewTakePhotoFragment
    }

    @Test
    fun thePassedPhotoGivesWayToThePreviewAndTheTakenPhotosGoToTheAddInfoStep() {
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "passed.jpg")
        photo.outputStream().use { Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val intent = Intent(app, ReviewTakePhotoActivity::class.java).putExtra("image_url", photo.path)
            .putExtra("orientation", 1).putExtra("flashOn", true).putExtra("btnBgColors", arrayOf("#FF0000"))
        val (activity, page) = open(intent)
        val binding = page.binding!!
        // Only the preview is left in its wrapper, and the torch is lit once it runs.
        assertEquals(1, binding.cameraRoundWrapper.childCount)
        assertEquals(Flash.TORCH, page.requireView().findViewById<CameraView>(R.id.cameraView).flash)
        assertEquals(Color.RED, binding.viewTakeCenter!!.backgroundTintList!!.defaultColor)

        binding.takePhotoButton!!.performClick()
        page.requireView().findViewById<View>(R.id.tvSubmit).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(1, shadowOf(activity).resultIntent.getStringArrayListExtra("crop_bitmap_list")!!.size)
    }

    @Test
    fun theShutterStopsAtTheAddInfoLimitWithItsToast() {
        val (activity, page) = open(Intent(RuntimeEnvironment.getApplication(), ReviewTakePhotoActivity::class.java))
        repeat(10) { page.binding!!.viewTakeCenter!!.performClick() }
        assertEquals(activity.getString(R.string.take_more_photo_upload_photos_limit, 9), ToastManager.currentToastRef.get()?.message)
        assertEquals("Done (9)", page.requireView().findViewById<android.widget.TextView>(R.id.tvSubmit).text.toString())
    }
}
