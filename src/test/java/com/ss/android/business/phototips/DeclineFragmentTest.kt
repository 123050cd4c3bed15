package com.ss.android.business.phototips

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.common.utility.extension.putParcelableArg
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sheet shown when a photo can't be read: the reason for its status code, and the tips for its scene. */
@RunWith(RobolectricTestRunner::class)
class DeclineFragmentTest {
    private fun show(param: DeclineFragment.Param): DeclineFragment {
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        return DeclineFragment().apply {
            putParcelableArg(param)
            show(host.supportFragmentManager, "decline")
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun showsTheStatusReasonAndTheScenesTips() {
        initJvmFresco(RuntimeEnvironment.getApplication())
        val sheet = show(DeclineFragment.Param(statusCode = 9, tipsScene = 1))
        val dialog = sheet.requireDialog()
        assertEquals(sheet.getString(R.string.photosearch_status_check_scene_failed), dialog.findViewById<TextView>(R.id.decline_title).text)
        assertEquals(PhotoTipsConfig.holdPhoneTips.size, dialog.findViewById<RecyclerView>(R.id.rv_tips).adapter!!.itemCount)

        val unknown = show(DeclineFragment.Param(statusCode = 77))
        assertEquals(sheet.getString(R.string.photosearch_status_error_default), unknown.requireDialog().findViewById<TextView>(R.id.decline_title).text)
        resetFresco()
    }
}
