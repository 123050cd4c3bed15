package com.ss.android.business.profile

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.servicelocator.ServiceLocator
import androidx.lifecycle.ViewModelProvider
import app.settings.SettingsManager
import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.sdk.account.impl.BDAccountDelegateInner
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.flutter.splash.SplashSPUtil
import com.ss.android.business.account.page.EditProfileActivity
import com.ss.android.business.community.profile.BadgeListActivity
import com.ss.android.business.courses.mycourse.MyCourseActivity
import com.pribelor.business.solving.history.HistoryActivity
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withBackend
import com.ss.android.business.ticket.withLocalRpc
import com.welsato.h.comm_base.proto.PB_Base
import com.ss.android.share.ShareServiceImpl
import com.ss.android.share.dialog.DefaultShareDialog
import org.robolectric.shadows.ShadowDialog
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO
import com.welsato.h.model_ei_video.proto.Model_EI_VIDEO
import com.ss.android.business.account.signinup.SignInUpActivity
import com.ss.android.business.language.LanguageSwitchActivity
import com.ss.android.business.main.MainActivity
import com.bytedance.hybrid.spark.g_2
import com.bytedance.hybrid.spark.page.SparkActivity
import com.ss.android.business.web.page.WebUrls
import com.ss.common.ehiaccount.provider.AccountProvider
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import com.pribelor.business.spark.SparkConfigManager
import com.pribelor.business.spark.detail.SparkDetailWebLoader
import com.ss.android.business.web.constants.WebLoadState
import com.pribelor.business.spark.history.SparkHistoryActivity
import com.welsato.h.ei_spark.proto.PB_EI_SPARK
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import privacy.agreement.PrivacyAgreement
import shared.core.app.common.course.CourseActivityViewModel

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    /** The header's model registers its region and settings listeners for good: they go with the test. */
    @After
    fun dropHeaderListeners() {
        SettingsManager.listeners.keys.removeIf { it is TtpCloseLoginListener }
        DispatchManager.dispatchObservers.removeIf { it is TtpStateObserver }
        SplashSPUtil.needShowAppPrivacyDialog = true
        // the agreement's upload retries every 5 s while the marker asks for it
        SplashSPUtil.uploadPrivacyPolicy = SplashSPUtil.NORMAL
        com.ss.android.business.init.letTheStartsCallsEnd()
    }

    private fun nextStartedClass() =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    /** Opens the main screen on its profile tab, and gives the tab's rows that show. */
    private fun openProfileTab(): Pair<ActivityController<MainActivity>, List<View>> {
        ServiceLocator.loadFirst(PrivacyAgreement::class.java, "com/ss/android/service/privacy/IPrivacyService").agreed = true
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        controller.get().selectTabById("profile_fragment")
        ShadowLooper.idleMainLooper()
        val profile = controller.get().supportFragmentManager.findFragmentByTag("profile_fragment") as ProfileFragment
        assertTrue(profile.isVisible)
        val rows = profile.requireView().findViewById<LinearLayout>(R.id.profile_item_list)
        return controller to (0 until rows.childCount).map { rows.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
    }

    @Test
    fun profileTabShowsItsRowsAndTheirTapsOpenTheirPages() {
        val (controller, shown) = openProfileTab()
        val main = controller.get()
        try {
            // Logged out, the log-out row is hidden; the other rows show their titles.
            assertEquals(
                listOf(R.string.flutter_reminder_ddl, R.string.language_change_entrance, R.string.flutter_about_us, R.string.community_block_list, R.string.community_tab_my, R.string.community_profile_badge, R.string.courses_my_course, R.string.flutter_qa_history, R.string.flutter_share_app, R.string.flutter_faq).map { main.getString(it) },
                shown.map { it.findViewById<TextView>(R.id.title).text.toString() },
            )
            // The page's posted runnable gives the name a 12dp end margin.
            val name = main.findViewById<View>(R.id.name_group).layoutParams as android.view.ViewGroup.MarginLayoutParams
            assertEquals((12 * main.resources.displayMetrics.density).toInt(), name.marginEnd)
            // Pages the main screen started on opening are dropped first.
            while (nextStartedClass() != null) Unit

            shown[1].performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(LanguageSwitchActivity::class.java.name, nextStartedClass())

            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            shown[2].performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(AboutUsActivity::class.java.name, nextStartedClass())

            // The block list asks a logged-out user to sign in first.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            shown[3].performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(SignInUpActivity::class.java.name, nextStartedClass())

            // So do the user's own posts.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            shown[4].performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(SignInUpActivity::class.java.name, nextStartedClass())

            // And the user's courses.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            shown[6].performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(SignInUpActivity::class.java.name, nextStartedClass())

            // History opens the history list on its answers tab, the one the row asks for.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            shown[7].performClick()
            ShadowLooper.idleMainLooper()
            val history = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(HistoryActivity::class.java.name, history.component?.className)
            assertEquals(6, history.getIntExtra("tab_index", -1))

            // The FAQ opens the help FAQ's web page in the hybrid container.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            shown[9].performClick()
            ShadowLooper.idleMainLooper()
            val faq = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(SparkActivity::class.java.name, faq.component?.className)
            val page = faq.getStringExtra("SparkContextContainerId")
            assertTrue(g_2.a(page)!!.t.contains("url=" + URLEncoder.encode(WebUrls.resolveUrl("faq"), "UTF-8") + "&"))
            g_2.c(page)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** The share row reads the user's invite summary; its tap shares the invite code in the share panel, telling the tickets left. */
    @Test
    fun theShareRowSharesTheInviteCodeWithTheTicketsLeft() {
        // The rate-share group is read once per process: the panels of group v1, as the share panel tests save.
        ShareServiceImpl().saveABConfig(mapOf("rate_share_new_ui" to """{"rate_share_new_ui":{"group_name":"v1"}}"""))
        withBackend { backend ->
            val (controller, shown) = openProfileTab()
            val profile = controller.get().supportFragmentManager.findFragmentByTag("profile_fragment") as ProfileFragment
            val summary = ViewModelProvider(profile).get(ProfileFragmentViewModel::class.java).inviteSummary()
            idleUntil { summary.value != null }
            shown[8].performClick()
            idleUntil { ShadowDialog.getLatestDialog() is DefaultShareDialog }
            val dialog = ShadowDialog.getLatestDialog() as DefaultShareDialog
            assertTrue(dialog.isShowing)
            val params = dialog.panelContent.shareContent.logEventParams
            // Nothing is paid: no tickets are left.
            assertEquals("0", params.getString("tickets_left"))
            assertTrue(dialog.panelContent.shareContent.targetUrl.startsWith("${backend.url()}/share/"))
            assertEquals("app_share", params.getString("share_scene"))
            controller.pause().stop().destroy()
        }
    }

    /** The sparks row shows while the spark config is on, and opens the spark history; off, it hides. */
    @Test
    fun theSparksRowFollowsTheSparkConfigAndOpensTheSparkHistory() {
        val config = SparkConfigManager.getConfigLiveData()
        config.value = PB_EI_SPARK.GetSparkConfigResp().apply { sparkSwitch = true }
        try {
            val (controller, shown) = openProfileTab()
            val main = controller.get()
            val sparks = shown.single { it.findViewById<TextView>(R.id.title).text == main.getString(R.string.Gauth_Spark_sparks_collection) }
            // Shown, the row has the card page's web view loading ahead.
            assertEquals(WebLoadState.LOADING, SparkDetailWebLoader.loadState.value)
            while (nextStartedClass() != null) Unit
            sparks.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(SparkHistoryActivity::class.java.name, nextStartedClass())
            config.value = null
            assertEquals(View.GONE, sparks.visibility)
            controller.pause().stop().destroy()
        } finally {
            config.value = null
        }
    }

    @Test
    fun aLoggedInUserAlsoSeesTheLogOutRow() {
        val account = BDAccountDelegateInner.instance(RuntimeEnvironment.getApplication())
        account.setLogin(true)
        try {
            val (controller, shown) = openProfileTab()
            val main = controller.get()
            assertEquals(main.getString(R.string.flutter_log_out), shown[3].findViewById<TextView>(R.id.title).text.toString())
            // A signed-in user's badge row opens the badge list.
            while (nextStartedClass() != null) Unit
            shown[6].performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(BadgeListActivity::class.java.name, nextStartedClass())
            controller.pause().stop().destroy()
        } finally {
            account.setLogin(false)
        }
    }

    @Test
    fun aSignedInUserWithABoughtCourseSeesTheCourseDotOnceAndTheRowOpensMyCourses() {
        val account = BDAccountDelegateInner.instance(RuntimeEnvironment.getApplication())
        account.setLogin(true)
        try {
            // Its own server: nothing is bought on the stand-in.
            withLocalRpc({ path ->
                if (path != "/ehi/commerce/courses/bought") null else PB_EI_COMMERCE_VIDEO.BoughtCoursesResp().apply {
                    baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { code = 0 } }
                    categories = listOf(PB_EI_COMMERCE_VIDEO.CategoryCourses().apply { albums = listOf(Model_EI_VIDEO.EIAlbumInfo()) })
                }
            }) {
                val (controller, shown) = openProfileTab()
                val dot = shown[7].findViewById<View>(R.id.redDot)
                idleUntil { dot.visibility == View.VISIBLE }
                assertEquals(View.VISIBLE, dot.visibility)
                // Shown once: the next refresh answers no dot, whatever the user bought.
                val next = CourseActivityViewModel().apply { refreshCourseDot() }
                assertEquals(0, next.courseDotState().value)

                while (nextStartedClass() != null) Unit
                shown[7].performClick()
                ShadowLooper.idleMainLooper()
                val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                assertEquals(MyCourseActivity::class.java.name, started.component?.className)
                assertEquals("me_page", started.getStringExtra("from_page"))
                controller.pause().stop().destroy()
            }
        } finally {
            account.setLogin(false)
        }
    }

    @Test
    fun theHeaderAsksASignedOutUserToSignInAndNamesTheUserOnceSignedIn() {
        val (controller, _) = openProfileTab()
        val main = controller.get()
        val account = BDAccountDelegateInner.instance(RuntimeEnvironment.getApplication())
        try {
            val header = (main.supportFragmentManager.findFragmentByTag("profile_fragment") as ProfileFragment).requireView()
            val name = header.findViewById<TextView>(R.id.textProfileName)
            assertEquals(main.getString(R.string.ios_pribelor_defult_key_247), name.text.toString())
            assertEquals(View.VISIBLE, header.findViewById<View>(R.id.iconArrow).visibility)
            while (nextStartedClass() != null) Unit
            header.findViewById<View>(R.id.name_group).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(SignInUpActivity::class.java.name, nextStartedClass())

            // The account tells its listeners of the sign-in: the header names the user, no arrow.
            account.setLogin(true)
            AccountProvider.notifyLoginChange("test", true)
            ShadowLooper.idleMainLooper()
            assertEquals(main.getString(R.string.account_default_nickname), name.text.toString())
            assertEquals(View.GONE, header.findViewById<View>(R.id.iconArrow).visibility)
            // Now the name opens the profile editor.
            while (nextStartedClass() != null) Unit
            header.findViewById<View>(R.id.name_group).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(EditProfileActivity::class.java.name, nextStartedClass())
        } finally {
            account.setLogin(false)
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aSignedOutUserInTheUsTtpRegionWithLoginClosedGetsAPlainTitle() {
        val viewModel = ProfileItemViewModel()
        viewModel.updateTitleState(false, null, isTtp = true, isClosed = true)
        val state = viewModel.profileTitleState.value!!
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.flutter_tab_mine), state.text)
        assertFalse(state.isClickable)
        // Login closed elsewhere than in that region still offers sign-in.
        viewModel.updateTitleState(false, null, isTtp = false, isClosed = true)
        assertTrue(viewModel.profileTitleState.value!!.isClickable)
    }
}
