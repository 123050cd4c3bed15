package com.ss.android.business.community

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import kotlinx.android.synthetic.main.community_text_preview_layout.content
import kotlinx.android.synthetic.main.community_text_preview_layout.root_view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The preview shows the text it is given; a tap closes it, a drag past the touch slop does not. */
@RunWith(RobolectricTestRunner::class)
class TextPreviewActivityTest {
    private fun touch(page: TextPreviewActivity, action: Int, y: Float) =
        page.root_view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10f, y, 0))

    @Test
    fun tapClosesDragKeepsOpen() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TextPreviewActivity::class.java)
            .putExtra("KEY_PREVIEW_TEXT", "A long answer")
        val page = Robolectric.buildActivity(TextPreviewActivity::class.java, intent).setup().get()
        assertEquals("A long answer", page.content.text.toString())

        touch(page, MotionEvent.ACTION_DOWN, 10f)
        touch(page, MotionEvent.ACTION_MOVE, 300f)
        touch(page, MotionEvent.ACTION_UP, 300f)
        assertFalse(page.isFinishing)

        touch(page, MotionEvent.ACTION_DOWN, 10f)
        touch(page, MotionEvent.ACTION_UP, 10f)
        assertTrue(page.isFinishing)
    }
}
