package com.ss.android.business.phototips

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The photo tips sheet the take-photo pages open: five tips, the sheet slides up, back closes it. */
@RunWith(RobolectricTestRunner::class)
class PhotoTipsActivityTest {
    @Test
    fun showsTheTipsAndBackClosesTheSheet() {
        initJvmFresco(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotoTipsActivity::class.java)
            .putExtra(PhotoTipsActivity.KEY_FROM_MULTI_PICK, true)
        val page = Robolectric.buildActivity(PhotoTipsActivity::class.java, intent).setup().get()
        val sheet = BottomSheetBehavior.from(page.findViewById<View>(R.id.design_bottom_sheet))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        val tips = page.findViewById<RecyclerView>(R.id.rv_tips).adapter!!
        assertEquals(5, tips.itemCount)

        page.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(page.isFinishing)
        resetFresco()
    }
}
