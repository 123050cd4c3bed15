package com.ss.android.business.community.profile

import android.os.Looper
import android.widget.TextView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.renvenia.android.h.intelligence.R
import android.content.Intent
import com.ss.android.business.community.settings.CommunitySp
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY_EXCITATION.BadgeInfo
import shared.business.app.module.community.profile.BadgeListObserver
import com.ss.android.service.community.ICommunityService
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The community service opens the badge page by its route; the page asks for the badges at once
 * and, with no answer from the server, shows the error state. Of the loaded badges only the newest
 * obtained level animates, once, and is stored as animated.
 */
@RunWith(RobolectricTestRunner::class)
class BadgeListActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun jumpBadgePageOpensTheOwnBadgesAndShowsTheErrorWithoutAnswer() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        ClaymoreServiceLoader.loadFirst(ICommunityService::class.java).jumpBadgePage(app, 0L)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BadgeListActivity::class.java.name, started.component?.className)

        val page = Robolectric.buildActivity(BadgeListActivity::class.java, started).setup().get()
        assertEquals("Badges", page.findViewById<TextView>(R.id.badge_title).text.toString())
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (page.findViewById<TextView>(R.id.tvError)?.isShown == true) return
            Thread.sleep(20)
        }
        throw AssertionError("no error shown")
    }

    @Test
    fun onlyTheNewestObtainedLevelAnimatesAndOnlyOnce() {
        initJvmFresco(app)
        val page = Robolectric.buildActivity(BadgeListActivity::class.java, Intent(app, BadgeListActivity::class.java)).setup().get()
        val badges = (1..3).map { BadgeInfo().apply { level = it.toLong(); hasObtained = it < 3 } }
        BadgeListObserver(page).onChanged(BadgeListViewModel.BadgeListState(badges, 0))
        val (first, second) = page.badgeItems
        assertFalse(page.checkToPlayBadgeAnim(first))
        assertTrue(page.checkToPlayBadgeAnim(second))
        assertFalse(page.checkToPlayBadgeAnim(second))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(2, CommunitySp.lastNewestBadge)
        CommunitySp.lastNewestBadge = 0
        resetFresco()
    }
}
