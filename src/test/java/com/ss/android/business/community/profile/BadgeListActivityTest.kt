package com.ss.android.business.community.profile

import android.os.Looper
import android.widget.TextView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.service.community.ICommunityService
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The community service opens the badge page by its route; the page asks for the badges at once
 * and, with no answer from the server, shows the error state.
 */
@RunWith(RobolectricTestRunner::class)
class BadgeListActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun jumpBadgePageOpensTheOwnBadgesAndShowsTheErrorWithoutAnswer() {
        InitSmartRouterTask().run()
        ClaymoreServiceLoader.loadFirst(ICommunityService::class.java).jumpBadgePage(app, 0L)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BadgeListActivity::class.java.name, started.component?.className)

        val page = Robolectric.buildActivity(BadgeListActivity::class.java, started).setup().get()
        assertEquals("Badges", page.findViewById<TextView>(R.id.badge_title).text.toString())
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (page.findViewById<TextView>(R.id.tvError)?.isShown == true) return
            Thread.sleep(20)
        }
        throw AssertionError("no error shown")
    }
}
