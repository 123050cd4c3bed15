package com.ss.android.business.crop

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.os.Looper
import android.view.View
import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import java.io.File
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/** The one-picture crop pages the profile (avatarCropPage) and the post page (cropPage) open. */
@RunWith(RobolectricTestRunner::class)
class CropActivityTest {
    @After
    fun forgetTheToast() {
        // a later test's toast would dismiss the one a page showed here, on its gone window
        ToastManager.currentToastRef = WeakReference(null)
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun <T : Activity> open(host: String, page: Class<T>): T {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val photo = File(app.cacheDir, "pick.png")
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val caller = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        SchemeRouter.buildRoute(caller, "exampleapp://$host").apply { intent.putExtra("image_url", photo.path) }.open(100)
        val started = shadowOf(caller).nextStartedActivityForResult.intent
        assertEquals(page.name, started.component?.className)
        return Robolectric.buildActivity(page, started).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun avatarConfirmHandsBackASquareCrop() {
        val page = open("avatarCropPage", AvatarCropActivity::class.java)
        page.findViewById<View>(R.id.crop_next).performClick()
        assertTrue(page.isFinishing)
        val crop = BitmapFactory.decodeFile(shadowOf(page).resultIntent.getStringExtra("image"))
        assertEquals(crop.width, crop.height)
        assertTrue(crop.width > 100)
    }

    @Test
    fun aFrameOfOnePixelIsRefused() {
        val page = open("cropPage", CropActivity::class.java)
        page.getCropView().cropOverlayView.setCropWindowRect(RectF(10f, 10f, 10.4f, 60f))
        ToastManager.currentToastRef = WeakReference(null)
        page.findViewById<View>(R.id.crop_next).performClick()
        assertFalse(page.isFinishing)
        assertEquals(page.getString(R.string.crop_area_too_small), ToastManager.currentToastRef.get()?.message)
    }
}
