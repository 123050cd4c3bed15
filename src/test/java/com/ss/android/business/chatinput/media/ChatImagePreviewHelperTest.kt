package com.ss.android.business.chatinput.media

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.chatinput.config.ChatInputAttachment
import com.lxj.xpopup.photoview.PhotoView
import com.pribelor.common.business.chatinput.model.AttachmentState
import com.pribelor.common.business.utility.imagepreview.XPopImageLoaderImpl
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.ui_standard.preview.CustomImagePreView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatImagePreviewHelperTest {

    /** A tapped chat image opens the full-screen preview at it (attachments with no address skipped) and shows it. */
    @Test
    fun aTappedChatImageIsShownFullScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        initJvmFresco(activity.application)
        try {
            val photo = File(activity.cacheDir, "chat.png").apply {
                outputStream().use { Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.path
            val attachments = listOf(
                ChatInputAttachment("a", null, null, state = AttachmentState.UPLOADING),
                ChatInputAttachment("b", null, photo, state = AttachmentState.UPLOADED),
            )
            assertTrue(ChatImagePreviewHelper.showImagePreview(activity, attachments, 1))
            shadowOf(Looper.getMainLooper()).idle()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            val preview = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<CustomImagePreView>().single()
            assertEquals(0, preview.position)
            // The loader decodes the photo on its own threads: wait until its loads are all done.
            val loads = (XPopImageLoaderImpl::class.java.getDeclaredField("mainScope\$delegate").apply { isAccessible = true }
                .get(preview.imageLoader) as Lazy<*>).value as CoroutineScope
            val deadline = System.currentTimeMillis() + 20_000
            while (loads.coroutineContext[Job]!!.children.any() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertTrue(preview.pager.findViewWithTag<PhotoView>(0).drawable is BitmapDrawable)
        } finally {
            resetFresco()
        }
    }
}
