package com.ss.android.business.community.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import android.os.Looper
import com.bytedance.sdk.account.impl.BDAccountDelegateInner
import com.ss.android.business.community.CommunityContentFragment
import com.ss.android.business.community.service.CommunityObserverService
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment
import com.ss.android.ui_standard.dialog.AlertCenterDialog
import org.robolectric.shadows.ShadowDialog
import com.ss.android.business.community.CommunityServer
import com.ss.android.business.community.CommunityServer.Companion.baseResp
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.community.detail.CommunitySpecialDetailActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouteBuilder

/**
 * A user's page, opened by its route: it shows the user and their questions from the server; a
 * question opens on the post page.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startImages() = initJvmFresco(app)

    @After
    fun stopImages() {
        resetFresco()
        BDAccountDelegateInner.instance(app).setLogin(false)
        CommunityObserverService.getJoinedPostIds().value?.clear()
    }

    private fun CommunityServer.user(asked: MutableList<Long>) {
        on("/ehi/community/user/info", PB_H_EI_COMMUNITY.GetUserInfoByUIDsReq::class.java) { req ->
            PB_H_EI_COMMUNITY.GetUserInfoByUIDsResp().apply {
                baseResp = baseResp()
                userInfos = req.userIDs.map { PB_H_EI_COMMUNITY.CommunityUserInfo().apply { userID = it; userName = "Ann" } }
            }
        }
        on("/ehi/community/post/user", PB_H_EI_COMMUNITY.GetAssignedUserPostListReq::class.java) { req ->
            asked += req.assignedUserID
            PB_H_EI_COMMUNITY.PostListResp().apply {
                baseResp = baseResp()
                postList = listOf(21L, 22L).map { id -> PB_H_EI_COMMUNITY.PostInfo().apply { postID = id; postUserID = req.assignedUserID; content = "Question $id" } }
            }
        }
    }

    private fun questions(page: ProfileActivity) =
        page.supportFragmentManager.fragments.filterIsInstance<CommunityContentFragment>().first { it.getFeedType() == 1 }

    private fun open(): Pair<ProfileActivity, RecyclerView> {
        InitSmartRouterTask().run()
        RouteBuilder.buildRoute(app, "pribelor://community_profile").apply { intent.putExtra("key_user_id", 5L) }.open()
        val started = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(ProfileActivity::class.java, started).setup().get()
        val list = questions(page).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.adapter!!.itemCount == 2 && list.childCount == 2
        }
        return page to list
    }

    @Test
    fun theUserPageShowsTheUserAndTheirQuestions() = CommunityServer().use { server ->
        val asked = mutableListOf<Long>()
        server.user(asked)
        val (page, list) = open()
        assertEquals(5L, asked.first())
        assertEquals(listOf("Question 21", "Question 22"), (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.content).text.toString() })
        idleUntil { page.findViewById<TextView>(R.id.profile_name).text == "Ann" }
    }

    @Test
    fun aQuestionOpensOnThePostPage() = CommunityServer().use { server ->
        server.user(mutableListOf())
        val (page, list) = open()
        list.getChildAt(1).findViewById<View>(R.id.content).performClick()
        val started = shadowOf(page).nextStartedActivity
        assertEquals(CommunitySpecialDetailActivity::class.java.name, started.component?.className)
        assertEquals(22L, started.getLongExtra("post_id", 0L))
    }

    @Test
    fun turningAQuestionPrivateMarksItPrivate() = CommunityServer().use { server ->
        server.user(mutableListOf())
        val updates = mutableListOf<String>()
        server.on("/ehi/community/post/update", PB_H_EI_COMMUNITY.UpdatePostReq::class.java) { req ->
            updates += "${req.postID}: ${req.postVisibilityStatus}"
            PB_H_EI_COMMUNITY.UpdatePostResp().apply { baseResp = baseResp() }
        }
        BDAccountDelegateInner.instance(app).setLogin(true)
        val (page, list) = open()
        val fragment = questions(page)
        list.getChildAt(0).findViewById<View>(R.id.more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = fragment.childFragmentManager.findFragmentByTag("tag_more") as BottomOptionFragment
        val rows = arrayListOf<View>()
        sheet.requireDialog().window!!.decorView.findViewsWithText(rows, app.getString(R.string.community_private_post), View.FIND_VIEWS_WITH_TEXT)
        rows.single().performClick()
        (ShadowDialog.getLatestDialog() as AlertCenterDialog).findViewById<View>(R.id.tv_right).performClick()
        idleUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            fragment.postContentList[0].isPublic() && list.getChildAt(0).findViewById<View>(R.id.community_post_content_private).visibility == View.VISIBLE
        }
        assertEquals(listOf("21: 1"), updates)
    }
}
