package com.ss.android.service

import androidx.activity.ComponentActivity
import app.servicelocator.ServiceLocator
import com.ss.android.service.account.AccountServiceNoop
import com.ss.android.service.im.IIMService
import com.ss.android.service.glivetutor.TutorChatHistoryDebugServiceNoop
import com.ss.android.service.guide.FeatureGuideServiceNoop
import com.ss.android.service.homepage.HomePageConfigServiceNoop
import com.ss.android.service.membership.MembershipNoop
import com.ss.android.service.testprep.TestPropServiceNoop
import app.exam.ExamTabHost
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomeItemListConfig
import homepage.config.IHomePageConfigService
import platform.shared.base.membership.page.MembershipPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import android.app.Activity
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceNoopTest {
    @Test
    fun withoutAFeatureGuideTheHomeCheckEndsAtOnceAndHoldsNothingBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val guide = FeatureGuideServiceNoop()
        var finished = 0
        guide.runHomeCheck(activity) { finished++ }
        assertEquals(1, finished)
        assertFalse(guide.hasPendingHomeCheck(activity))
        assertFalse(guide.shouldSuppressTiangongHomePopup())
    }

    @Test
    fun withoutTheHistoryDebugServiceThePagesKeepTheirOwnLimitAndNoMock() {
        val debug = TutorChatHistoryDebugServiceNoop()
        assertEquals(40, debug.resolvePageLimit(40))
        assertFalse(debug.isMockEnabled())
        assertEquals(emptyList<String>(), debug.getDebugLogs("full_flow"))
    }

    @Test
    fun withoutAnAccountNoUserOwnsAnIdAndLogOutStillAnswers() = runBlocking {
        val account = AccountServiceNoop()
        assertFalse(account.isOwner(0L))
        assertNull(account.userInfoFlow.value.userInfo)
        var answer: Boolean? = null
        account.logOut { answer = it }
        assertEquals(false, answer)
    }

    @Test
    fun withoutAMembershipServiceTheUserStaysUnpaidAndAPurchaseComesBackCancelled() = runBlocking {
        val membership = MembershipNoop()
        membership.doSubscribe()
        membership.setUserSubscribed()
        assertFalse(membership.isSubscribed())
        assertEquals(false, membership.getSubscribeChangeLiveData().value)
        val page = object : MembershipPage {}
        assertEquals(Activity.RESULT_CANCELED, membership.launchBuyMembershipForResult(1, page, "home").resultCode)
    }

    @Test
    fun theHomeConfigSnapshotIsReadThroughTheServiceAsItWasSetAndSavingLeavesIt() {
        val noop = HomePageConfigServiceNoop()
        val service: IHomePageConfigService = noop
        assertNull(service.homePageConfigSnapshot)
        val config = HomeItemListConfig()
        noop.homePageConfigSnapshot = config
        service.saveHomeItemListConfig(HomeItemListConfig())
        assertSame(config, service.homePageConfigSnapshot)
    }

    @Test
    fun withoutTestPrepTheExamTabShowsNoNewTagAndStaysCompliant() {
        val host: ExamTabHost = TestPropServiceNoop()
        host.setHasFirstTryInitSATPage(true)
        host.updateLocalConfig(false)
        assertEquals(false, host.needShowTabNewTag.value)
        assertEquals(true, host.complianceConfig)
    }

    @Test
    fun theRegistryHandsOutTheImNoopAsTheImServiceAndNoConversationOpens() {
        val im = ServiceLocator.loadFirst(IIMService::class.java, "com/ss/android/service/im/IIMService")
        var joined = 0
        im.joinConversation("c1", "p1") { _, _ -> joined++ }
        assertEquals(0, joined)
        assertFalse(im.startPreviewConversation("c1", 20, null, true))
        assertFalse(im.leaveConversation("c1"))
    }
}
