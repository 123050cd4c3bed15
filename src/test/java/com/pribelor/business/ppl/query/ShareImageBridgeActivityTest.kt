package com.pribelor.business.ppl.query

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ss.android.infrastructure.storage.CommonSP
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

/** An image shared from the note app before the first launch is kept and the app is restarted. */
@RunWith(RobolectricTestRunner::class)
class ShareImageBridgeActivityTest {

    @After
    fun forgetPendingShare() {
        CommonSP.pendingShareLocalImagePath = ""
        CommonSP.pendingShareLocalImageAspectRatio = 0f
    }

    @Test
    fun sharedImageIsCachedForTheRestartedApp() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val uri = Uri.parse("content://com.huawei.hinote/images/1")
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(png))
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
        val target = context.packageManager.resolveActivity(share, 0)!!.activityInfo.name
        assertEquals(ShareImageBridgeActivity::class.java.name, target)

        val activity = Robolectric.buildActivity(ShareImageBridgeActivity::class.java, share).create().get()
        val end = System.currentTimeMillis() + 20_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertTrue(activity.isFinishing)
        val cached = File(CommonSP.pendingShareLocalImagePath)
        assertEquals(File(context.cacheDir, "image_share"), cached.parentFile)
        assertTrue(cached.length() > 0)
        val relaunch = shadowOf(activity).nextStartedActivity
        assertEquals(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component, relaunch.component)
    }

    @Test
    fun imageFromAnotherAppIsRefused() {
        val share = Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/1"))
        val activity = Robolectric.buildActivity(ShareImageBridgeActivity::class.java, share).create().get()

        assertTrue(activity.isFinishing)
        assertEquals("", CommonSP.pendingShareLocalImagePath)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
