package com.ss.common.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ss.android.business.upgrade.NoPermissionActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImagePickerPluginTest {
    @Test
    fun galleryPickHandsBackACopyOfTheChosenImage() {
        val activity = Robolectric.buildActivity(NoPermissionActivity::class.java).setup().get()
        val image = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // As the common bridge's chooseImage call picks from the gallery.
        val pick = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            ImagePickerPlugin.pickImage(activity, ImageSource.gm_gallery)
        }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertEquals("image/*", request.intent.type)

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))

        assertTrue(pick.isCompleted)
        val path = pick.getCompleted()!!
        assertTrue(File(path).readBytes().contentEquals(image.readBytes()))
        image.delete()
    }
}
