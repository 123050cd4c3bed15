package com.ss.android.business.community.settings

import com.ss.android.common.utility.TestBaseApplication
import com.ss.common.ehiaccount.provider.AccountProvider
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetCommunityConfigResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class CommunitySettingsTest {

    private fun answer(errorCode: Int) = GetCommunityConfigResp().apply {
        baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { code = errorCode } }
        commentSizeLimit = 55
        postSizeLimit = 300
    }

    @Test
    fun aConfigAnswerIsTakenOnlyWhenItsBaseRespReportsNoError() {
        CommunitySettings.ConfigCallback().onSuccess(answer(errorCode = 7))
        assertEquals(20, CommunitySettings.getCommentSizeLimit())
        assertEquals(1000, CommunitySp.postSizeLimit)

        CommunitySettings.ConfigCallback().onSuccess(answer(errorCode = 0))
        assertEquals(55, CommunitySettings.getCommentSizeLimit())
        assertEquals(300, CommunitySp.postSizeLimit)
    }

    @Test
    fun theFirstVoteFlagIsKeptForEachSignedInUser() {
        AccountProvider.setUserInfo(Model_User.UserInfo().apply { userId = 1L })
        CommunitySettings.setLoginState(false)
        AccountProvider.setUserInfo(Model_User.UserInfo().apply { userId = 2L })
        assertTrue(CommunitySettings.isFeedEnabled())
        AccountProvider.setUserInfo(null)
    }
}
