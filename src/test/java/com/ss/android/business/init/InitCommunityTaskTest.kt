package com.ss.android.business.init

import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.community.settings.CommunitySp
import com.ss.android.business.ticket.withBackend
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The community start-up task asks the backend for the community config through the community service and keeps its limits. */
@RunWith(RobolectricTestRunner::class)
class InitCommunityTaskTest {
    // The store lives for the whole run and another test may have left these limits set.
    @Before
    @After
    fun forgetTheConfig() {
        CommunitySp.postSizeLimit = 1000
        CommunitySp.createPostCoins = 20
        CommunitySp.commentSizeLimit = 1000
        CommunitySp.feedPostNum = 10
        CommunitySp.showLineLimit = ""
    }

    @Test
    fun theTaskFetchesTheCommunityConfigAndStoresItsLimits() = withBackend { backend ->
        // The limits CommunitySettings keeps in memory are set up at their defaults; the stored ones are reset after.
        backend.setCommunityConfig(PB_H_EI_COMMUNITY.GetCommunityConfigResp().apply {
            postSizeLimit = 300
            createPostCoins = 5
            commentSizeLimit = 20
            commentSizeMinLimit = 10
            postSizeMinLimit = 10
            voteLimitPerDay = 10
            feedPostNum = 10
        })
        InitCommunityTask().run()
        idleUntil { CommunitySp.createPostCoins == 5 }
        assertEquals(300, CommunitySp.postSizeLimit)
        assertEquals(20, CommunitySp.commentSizeLimit)
    }
}
