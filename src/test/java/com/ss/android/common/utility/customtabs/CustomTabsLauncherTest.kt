package com.ss.android.common.utility.customtabs

import android.app.Activity
import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import app.lifecycle3.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomTabsLauncherTest {
    @Test
    fun opensTheUrlFromTheTopActivityWithItsTitleShown() {
        ActivityStackManager.activityStack.clear()
        val callbacks = ActivityStackManager.StackLifecycleCallbacks()
        val app = RuntimeEnvironment.getApplication()
        app.registerActivityLifecycleCallbacks(callbacks)
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            CustomTabsLauncher.openCustomTabFromString("https://example.com/a", IdentityIntentCustomizer)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals("https://example.com/a", started.dataString)
            assertEquals(1, started.getIntExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, 0))
        } finally {
            app.unregisterActivityLifecycleCallbacks(callbacks)
        }
    }
}
