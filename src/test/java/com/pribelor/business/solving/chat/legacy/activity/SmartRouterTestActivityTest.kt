package com.pribelor.business.solving.chat.legacy.activity

import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The chat's router test page: the manifest names it, and opened by its intent it shows its frame. */
@RunWith(RobolectricTestRunner::class)
class SmartRouterTestActivityTest {
    @Test
    fun itsIntentReachesThePageWhichShowsItsFrame() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(context, SmartRouterTestActivity::class.java)
        assertNotNull(context.packageManager.resolveActivity(intent, 0))
        val page = Robolectric.buildActivity(SmartRouterTestActivity::class.java, intent).setup().get()
        val content = page.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(content.getChildAt(0) is FrameLayout)
    }
}
