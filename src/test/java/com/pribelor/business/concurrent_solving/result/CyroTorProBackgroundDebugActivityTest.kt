package com.pribelor.business.concurrent_solving.result

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The pro background debug page binds its layout at creation and its title bar's back icon closes it. */
@RunWith(RobolectricTestRunner::class)
class CyroTorProBackgroundDebugActivityTest {
    private fun firstImage(view: View): ImageView? = view as? ImageView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstImage(g.getChildAt(it)) } }

    @Test
    fun backIconFinishes() {
        val controller = Robolectric.buildActivity(CyroTorProBackgroundDebugActivity::class.java).setup()
        val activity = controller.get()
        firstImage(activity.findViewById(R.id.title_bar))!!.performClick()
        assertTrue(activity.isFinishing)
        controller.destroy()
    }
}
