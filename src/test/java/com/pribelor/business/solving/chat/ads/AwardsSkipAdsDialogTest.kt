package com.pribelor.business.solving.chat.ads

import android.graphics.PointF
import android.os.Looper
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The skip-ads award: the line background starts hidden, closing shrinks onto the pivot, then closes and calls back. */
@RunWith(RobolectricTestRunner::class)
class AwardsSkipAdsDialogTest {
    @Test
    fun closeAnimationShrinksOntoThePivotThenFinishes() {
        val controller = Robolectric.buildActivity(AboutUsActivity::class.java).setup()
        val dialog = AwardsSkipAdsDialog(controller.get())
        var finished = 0
        dialog.pivotPoint = PointF(12f, 34f)
        dialog.onFinish = { finished++ }
        dialog.show()

        AwardsSkipAdsDialog.ShowLineBgAction(dialog).invoke()
        assertEquals(View.GONE, dialog.requireViewById<View>(R.id.line_bg).visibility)

        assertTrue(AwardsSkipAdsDialog.CloseAnimAction(dialog).invoke())
        val anim = dialog.requireViewById<View>(R.id.main_anim)
        assertEquals(12f, anim.pivotX)
        assertEquals(34f, anim.pivotY)
        assertEquals(0, finished)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, finished)
        assertFalse(dialog.isShowing)
        controller.pause().stop().destroy()
    }
}
