package com.bytedance.push.redbadge

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.ss.android.common.utility.TestBaseApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class RedBadgeHelperTest {

    @Test
    fun applyCountPutsTheCountOnTheLauncherIcon() {
        val app = RuntimeEnvironment.getApplication()
        val packageManager = shadowOf(app.packageManager)
        val main = ComponentName(app.packageName, "MainActivity")
        packageManager.addActivityIfNotPresent(main)
        packageManager.addIntentFilterForActivity(
            main,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
        val home = ComponentName("home.launcher", "home.launcher.Home")
        packageManager.addActivityIfNotPresent(home)
        packageManager.addIntentFilterForActivity(
            home,
            IntentFilter(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_HOME)
                addCategory(Intent.CATEGORY_DEFAULT)
            }
        )
        val badgeReceiver = ComponentName("home.launcher", "home.launcher.BadgeReceiver")
        packageManager.addReceiverIfNotPresent(badgeReceiver)
        packageManager.addIntentFilterForReceiver(badgeReceiver, IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"))

        assertTrue(runBlocking { RedBadgeHelper.applyCount(3) })

        val sent = shadowOf(app).broadcastIntents.last()
        assertEquals(3, sent.getIntExtra("badge_count", -1))
        assertEquals(app.packageName, sent.getStringExtra("badge_count_package_name"))
    }
}
