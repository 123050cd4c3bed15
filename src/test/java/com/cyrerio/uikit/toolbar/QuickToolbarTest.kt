package com.cyrerio.uikit.toolbar

import android.app.Activity
import android.content.Context
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class QuickToolbarTest {
    @Test
    fun closeWithoutAListenerFinishesTheActivity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val toolbar = QuickToolbar::class.java.getDeclaredConstructor(Context::class.java)
            .apply { isAccessible = true }.newInstance(activity)
        toolbar.onClick(View(activity).apply { id = R.id.iv_black })
        assertTrue(activity.isFinishing)
    }
}
