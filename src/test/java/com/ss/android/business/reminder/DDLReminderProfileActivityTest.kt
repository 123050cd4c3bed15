package com.ss.android.business.reminder

import accountsdk.AccountUserEntity
import android.os.Looper
import android.widget.EditText
import com.bytedance.sdk.account.impl.BDAccountDelegateInner
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.GsonUtils
import com.ss.android.infrastructure.storage.CommonSP
import com.welsato.h.model_user.proto.Model_User
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/** The reminder page, opened by its route as the profile's reminder item opens it. */
@RunWith(RobolectricTestRunner::class)
class DDLReminderProfileActivityTest {
    @Test
    fun routeOpensTheReminderSettingsAndBackOnAnUneditedPageClosesIt() {
        val app = RuntimeEnvironment.getApplication()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        SchemeRouter.buildRoute(app, "pribelor://ddl_remind_page").open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DDLReminderProfileActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(DDLReminderProfileActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.single() as DDLReminderFragment
        assertTrue(page.isResumed)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun recreatedPageKeepsOneReminderFragmentWhoseLeavingClosesIt() {
        val controller = Robolectric.buildActivity(DDLReminderProfileActivity::class.java).setup().recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        val page = activity.supportFragmentManager.fragments.single() as DDLReminderFragment
        // The restored page counts as edited, so leaving goes through its dialog, which calls this.
        page.backCallback?.invoke()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSignedInUsersEmailFieldStartsWithTheAccountEmail() {
        val account = BDAccountDelegateInner.instance(RuntimeEnvironment.getApplication())
        account.setLogin(true)
        account.setUserInfo(AccountUserEntity().apply { userId = 5L })
        CommonSP.userInfoJson = GsonUtils.toJsonString(Model_User.UserInfo().apply {
            email = "amy@example.com"
            nickName = "Amy"
        })
        try {
            val activity = Robolectric.buildActivity(DDLReminderProfileActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val email = activity.findViewById<EditText>(R.id.ddl_sync_email_edittext)
            assertEquals("amy@example.com", email.text.toString())
        } finally {
            CommonSP.userInfoJson = ""
            account.setUserInfo(null)
            account.setLogin(false)
        }
    }
}
