package com.pribelor.business.ppl.question.questionimage

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.service.ppl.LocalImageData
import com.ss.android.service.ppl.QuestionImageData
import core.ppl.question.page.answer.image.ImagePreviewHost
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preimage.PreImage

/** A question image page shows the local photo it is handed; a page without one shows nothing and ignores taps. */
@RunWith(RobolectricTestRunner::class)
class QuestionImageFragmentTest {

    class Host : Fragment(), ImagePreviewHost {
        val previewed = mutableListOf<PreImage>()
        override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, state: Bundle?) =
            FrameLayout(inflater.context).apply { id = 0x7f0fff01 }
        override fun onCoverImageClick(coverImage: PreImage) { previewed += coverImage }
    }

    @After
    fun tearDown() = resetFresco()

    @Test
    fun localPhotoIsShownOnceHandedOverAndTapsWaitForAServerImage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        initJvmFresco(activity)
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // No argument: nothing to load.
        val page = QuestionImageFragment()
        host.childFragmentManager.beginTransaction().add(0x7f0fff01, page).commitNow()
        val image = page.requireView().findViewById<SimpleDraweeView>(R.id.ocr_image)
        val blur = page.requireView().findViewById<SimpleDraweeView>(R.id.ocr_image_bg)
        assertFalse(image.hasController())
        page.requireView().findViewById<FrameLayout>(R.id.ocr_container).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.previewed.isEmpty())
        assertEquals(null, page.getPreviewImage())

        val photo = File(activity.cacheDir, "question.png")
        photo.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        page.updateImageData(QuestionImageData(LocalImageData(photo.path, 4f / 3), null, null, null))
        page.reLoadIfNeed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(image.hasController())
        assertTrue(blur.hasController())
        // A local photo alone gives no server image to preview.
        page.requireView().findViewById<FrameLayout>(R.id.ocr_container).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.previewed.isEmpty())
    }
}
