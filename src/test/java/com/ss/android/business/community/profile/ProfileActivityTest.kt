package com.ss.android.business.community.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import android.os.Looper
import accountsdk.AccountUserEntity
import app.toast.ToastManager
import backend.BackendServer
import java.lang.ref.WeakReference
import com.bytedance.sdk.account.impl.BDAccountDelegateInner
import com.ss.android.business.community.CommunityContentFragment
import com.ss.android.business.community.dialog.BottomOptionItems
import com.ss.android.business.community.service.CommunityObserverService
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.common.utility.lifecycle.ActivityStack
import app.lifecycle3.ActivityStackManager
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment
import com.ss.android.ui_standard.dialog.AlertCenterDialog
import org.robolectric.shadows.ShadowDialog
import com.ss.android.business.community.CommunityServer
import com.ss.android.business.community.CommunityServer.Companion.baseResp
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.community.detail.CommunityDetailActivity2
import com.ss.android.business.community.detail.CommunitySpecialDetailActivity
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.hybrid.spark.g_2
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.ticket.withBackend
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

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun stopImages() {
        opened.forEach { it.pause().stop().destroy() }
        resetFresco()
        BDAccountDelegateInner.instance(app).setLogin(false)
        CommunityObserverService.getJoinedPostIds().value?.clear()
    }

    /** User 5, Ann, with two questions: 21 (normal) and 22 (special), 21 the newest. */
    private fun BackendServer.user(vip: Int = 0) {
        addCommunityUser(PB_H_EI_COMMUNITY.CommunityUserInfo().apply { userID = 5L; userName = "Ann"; vipType = vip })
        for (id in listOf(22L, 21L)) {
            addCommunityPost(PB_H_EI_COMMUNITY.PostInfo().apply { postID = id; postUserID = 5L; content = "Question $id"; ugcType = (id - 21L).toInt() })
        }
    }

    private fun CommunityServer.user() {
        on("/ehi/community/user/info", PB_H_EI_COMMUNITY.GetUserInfoByUIDsReq::class.java) { req ->
            PB_H_EI_COMMUNITY.GetUserInfoByUIDsResp().apply {
                baseResp = baseResp()
                userInfos = req.userIDs.map { PB_H_EI_COMMUNITY.CommunityUserInfo().apply { userID = it; userName = "Ann" } }
            }
        }
        on("/ehi/community/post/user", PB_H_EI_COMMUNITY.GetAssignedUserPostListReq::class.java) { req ->
            PB_H_EI_COMMUNITY.PostListResp().apply {
                baseResp = baseResp()
                postList = listOf(21L, 22L).map { id -> PB_H_EI_COMMUNITY.PostInfo().apply { postID = id; postUserID = req.assignedUserID; content = "Question $id"; ugcType = (id - 21L).toInt() } }
            }
        }
    }

    private fun questions(page: ProfileActivity) =
        page.supportFragmentManager.fragments.filterIsInstance<CommunityContentFragment>().first { it.getFeedType() == 1 }

    private fun open(): Pair<ProfileActivity, RecyclerView> {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        RouteBuilder.buildRoute(app, "pribelor://community_profile").apply { intent.putExtra("key_user_id", 5L) }.open()
        val started = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(ProfileActivity::class.java, started).setup().also { opened += it }.get()
        val list = questions(page).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.adapter!!.itemCount == 2 && list.childCount == 2
        }
        return page to list
    }

    @Test
    fun theUserPageShowsTheUserAndTheirQuestions() = withBackend { backend ->
        backend.user()
        val (page, list) = open()
        assertEquals(5L, (backend.stored("/ehi/community/post/user").first() as PB_H_EI_COMMUNITY.GetAssignedUserPostListReq).assignedUserID)
        assertEquals(listOf("Question 21", "Question 22"), (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.content).text.toString() })
        idleUntil { page.findViewById<TextView>(R.id.profile_name).text == "Ann" }
    }

    @Test
    fun aQuestionOpensOnThePostPageAndASpecialOneOnTheSpecialPage() = withBackend { backend ->
        backend.user()
        val (page, list) = open()
        list.getChildAt(0).findViewById<View>(R.id.content).performClick()
        val normal = shadowOf(page).nextStartedActivity
        assertEquals(CommunityDetailActivity2::class.java.name, normal.component?.className)
        assertEquals(21L, normal.getLongExtra("post_id", 0L))
        list.getChildAt(1).findViewById<View>(R.id.content).performClick()
        val started = shadowOf(page).nextStartedActivity
        assertEquals(CommunitySpecialDetailActivity::class.java.name, started.component?.className)
        assertEquals(22L, started.getLongExtra("post_id", 0L))
    }

    @Test
    fun aPlusMembersBadgeOpensThePlusPage() = withBackend { backend ->
        backend.user(vip = 2)
        var started: android.content.Intent? = null
        try {
            // The Plus page opens from the top activity: this page.
            InitLifecycleCallbackTask.registerLifecycleCallbacks()
            val (page, _) = open()
            val plus = page.findViewById<View>(R.id.profile_plus)
            idleUntil { plus.visibility == View.VISIBLE }
            while (shadowOf(app).nextStartedActivity != null) Unit
            plus.performClick()
            started = shadowOf(app).nextStartedActivity
            assertEquals(SparkActivity::class.java.name, started?.component?.className)
        } finally {
            // The Plus page's Spark context stays in the hybrid kit's map until it is removed.
            started?.getStringExtra("SparkContextContainerId")?.let { g_2.c(it) }
            ActivityStack.activityStack.clear()
            ActivityStackManager.activityStack.clear()
        }
    }

    @Test
    fun theMoreMenuOfAnotherUsersQuestionReportsIt() = withBackend { backend ->
        backend.user()
        for ((id, text) in listOf(3L to "Spam", 4L to "Rude")) backend.addReportReason(PB_H_EI_COMMUNITY.reportReasonItem().apply { code = id; option = text })
        try {
            // The reason rows read the top page's resources.
            InitLifecycleCallbackTask.registerLifecycleCallbacks()
            val (page, list) = open()
            list.getChildAt(1).findViewById<View>(R.id.more).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = questions(page).childFragmentManager.findFragmentByTag("tag_more") as BottomOptionFragment
            val root = sheet.dialog!!.window!!.decorView
            root.find<TextView> { it.text.toString() == app.getString(R.string.community_report_post) }!!.performClick()
            val reasons = root.find<RecyclerView> { it.id == R.id.report_list_view }!!
            idleUntil { reasons.adapter!!.itemCount == 2 }
            val exactly = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
            reasons.measure(exactly, exactly); reasons.layout(0, 0, 800, 800)
            reasons.getChildAt(0).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            root.find<View> { it.id == R.id.report_submit }!!.performClick()
            idleUntil { backend.stored("/ehi/community/report/post").isNotEmpty() }
            val report = backend.stored("/ehi/community/report/post").single() as PB_H_EI_COMMUNITY.ReportPostReq
            assertEquals("22: [3]", "${report.postID}: ${report.reasonCode}")
        } finally {
            ActivityStack.activityStack.clear()
            ActivityStackManager.activityStack.clear()
            // The reasons are kept for the process: leave none behind.
            CommunitySettings.ReportReasonCallback(1).onSuccess(PB_H_EI_COMMUNITY.GetReportReasonResp().apply { reason = emptyList() })
        }
    }

    /** Signed in as the page's user, picks delete in the more menu of the second question and confirms (its own server: the stand-in never refuses a delete). */
    private fun deleteOwnQuestion(code: Int, check: (RecyclerView, List<Long>) -> Unit) = CommunityServer().use { server ->
        server.user()
        val deleted = mutableListOf<Long>()
        server.on("/ehi/community/post/delete", PB_H_EI_COMMUNITY.DeletePostReq::class.java) { req ->
            deleted += req.postID
            PB_H_EI_COMMUNITY.DeletePostResp().apply { baseResp = baseResp(code) }
        }
        val account = BDAccountDelegateInner.instance(app)
        ToastManager.currentToastRef = WeakReference(null)
        try {
            account.setLogin(true)
            account.setUserInfo(AccountUserEntity().apply { userId = 5L })
            InitLifecycleCallbackTask.registerLifecycleCallbacks()
            val (page, list) = open()
            list.getChildAt(1).findViewById<View>(R.id.more).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = questions(page).childFragmentManager.findFragmentByTag("tag_more") as BottomOptionFragment
            sheet.dialog!!.window!!.decorView.find<TextView> { it.text.toString() == app.getString(R.string.ui_standard_delete) }!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val confirm = ShadowDialog.getLatestDialog() as AlertCenterDialog
            confirm.findViewById<View>(R.id.tv_right).performClick()
            check(list, deleted)
        } finally {
            account.setUserInfo(null)
            ToastManager.currentToastRef = WeakReference(null)
            ActivityStack.activityStack.clear()
            ActivityStackManager.activityStack.clear()
        }
    }

    @Test
    fun theMoreMenuOfOnesOwnQuestionDeletesIt() = deleteOwnQuestion(0) { list, deleted ->
        idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf(22L), deleted)
    }

    @Test
    fun aRefusedDeleteKeepsTheQuestionAndSaysSo() = deleteOwnQuestion(1) { list, deleted ->
        idleUntil { ToastManager.currentToastRef.get() != null }
        assertEquals(app.getString(R.string.community_delete_fail), ToastManager.currentToastRef.get()!!.message)
        assertEquals(listOf(22L), deleted)
        assertEquals(2, list.adapter!!.itemCount)
    }

    private inline fun <reified T : View> View.find(crossinline match: (T) -> Boolean): T? =
        findView { it is T && match(it) } as T?

    private fun View.findView(match: (View) -> Boolean): View? {
        if (match(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findView(match)?.let { return it }
        return null
    }
}
