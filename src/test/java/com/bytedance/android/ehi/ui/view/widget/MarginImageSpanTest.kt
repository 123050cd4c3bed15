package com.bytedance.android.ehi.ui.view.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarginImageSpanTest {
    @Test
    fun theOverlayIsDrawnOverTheImage() {
        val drawn = mutableListOf<String>()
        val image = object : ColorDrawable(0xFF000000.toInt()) {
            override fun draw(canvas: Canvas) { drawn += "image" }
        }.apply { setBounds(0, 0, 20, 20) }
        val span = object : MarginImageSpan(image) {
            override fun drawOverlay(canvas: Canvas) { drawn += "overlay" }
        }
        span.draw(Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)), "x", 0, 1, 0f, 0, 30, 40, Paint())
        assertEquals(listOf("image", "overlay"), drawn)
    }
}
