package com.ss.android.business.community.service

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.business.community.draft.PostDraft
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.business.community.settings.CommunitySp
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.service.community.ICommunityService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class CommunityServiceImplTest {

    @Test
    fun theLoaderHandsOutTheCommunityServiceWithItsTabsAndStoredRecommendSwitch() {
        val service = ClaymoreServiceLoader.loadFirst(ICommunityService::class.java)
        assertTrue(service is CommunityServiceImpl)
        assertEquals(listOf(2, 3), service.postListTabs().map { it.postListTabCategory })
        assertFalse(service.enableRecommendTab())
        CommunitySp.communityRecommend = true
        assertTrue(service.enableRecommendTab())
    }

    @Test
    fun aLocalDraftIsKeptForItsPostOnlyAndClearedByNull() {
        CommunitySettings.saveLocalPostDraft(7L, PostDraft("text", "url", "json"))
        assertEquals(PostDraft("text", "url", "json"), CommunitySettings.getLocalPostDraft(7L))
        assertNull(CommunitySettings.getLocalPostDraft(8L))
        CommunitySettings.saveLocalPostDraft(7L, null)
        assertNull(CommunitySettings.getLocalPostDraft(7L))
    }
}
