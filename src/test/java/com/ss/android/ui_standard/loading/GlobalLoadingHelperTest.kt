package com.ss.android.ui_standard.loading

import androidx.appcompat.app.AppCompatActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class GlobalLoadingHelperTest {
    @Test
    fun loadingShowsOverTheActivityAndCancels() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        GlobalLoadingHelper.showLoading(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(GlobalLoadingHelper.isLoadingShowing())
        assertTrue(GlobalLoadingHelper.loadingPopup!!.contentView.findViewById<android.view.View>(R.id.lottie_view) != null)

        GlobalLoadingHelper.cancelLoading()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(GlobalLoadingHelper.isLoadingShowing())
    }
}
