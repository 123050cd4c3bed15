package com.ss.android.ui_standard.guide

import android.content.Intent
import android.graphics.Bitmap
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.crop.PhotoCropActivity
import com.ss.android.ui_standard.widgets.AlphaImageView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The crop page's tip shows above its anchor with the tip text; a tap on it closes it. */
@RunWith(RobolectricTestRunner::class)
class GuideArrowBuilderTest {

    @Test
    fun tipShowsAboveTheAnchorAndClosesOnTap() {
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "q.png").apply {
            outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val intent = Intent(app, PhotoCropActivity::class.java).putExtra("image_url", photo.path)
        val activity = Robolectric.buildActivity(PhotoCropActivity::class.java, intent).setup().get()
        val anchor = AlphaImageView(activity, null)
        activity.addContentView(anchor, android.view.ViewGroup.LayoutParams(40, 40))

        GuideArrowBuilder.showTips(activity, anchor, 10f, 8f)
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        val tip = popup.contentView as GuideTipView
        assertEquals(app.getString(R.string.take_more_photo_tip), tip.findViewById<TextView>(R.id.guideContent).text.toString())
        assertEquals(10f, tip.getArrow()!!.translationX)
        tip.performClick()
        assertFalse(popup.isShowing)
    }
}
