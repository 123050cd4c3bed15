package com.bytedance.push.inapp

import android.app.Activity
import android.widget.TextView
import com.bytedance.push.PushPayload
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * An in-app push shows its title and subtitle at the top of the screen and goes away by itself
 * after four seconds.
 */
@RunWith(RobolectricTestRunner::class)
class InAppPushToastDialogTest {

    @Test
    fun showsThePushThenDismissesAfterFourSeconds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val body = PushPayload().apply {
            title = "You got 10 points"
            subtitle = "Tap to see your rewards"
        }
        val dialog = InAppPushToastDialog(activity, body)

        dialog.show()

        assertTrue(dialog.isShowing)
        assertEquals("You got 10 points", dialog.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Tap to see your rewards", dialog.findViewById<TextView>(R.id.subTitle).text.toString())
        ShadowLooper.idleMainLooper(3900, TimeUnit.MILLISECONDS)
        assertTrue(dialog.isShowing)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertFalse(dialog.isShowing)
    }
}
