package com.ss.android.business.profile

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.servicelocator.ServiceLocator
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.account.signinup.SignInUpActivity
import com.ss.android.business.language.LanguageSwitchActivity
import com.ss.android.business.main.MainActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import privacy.agreement.PrivacyAgreement

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    private fun nextStartedClass() =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun profileTabShowsItsRowsAndTheirTapsOpenTheirPages() {
        ServiceLocator.loadFirst(PrivacyAgreement::class.java, "com/ss/android/service/privacy/IPrivacyService").agreed = true
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val main = controller.get()
            main.selectTabById("profile_fragment")
            ShadowLooper.idleMainLooper()
            val profile = main.supportFragmentManager.findFragmentByTag("profile_fragment") as ProfileFragment
            assertTrue(profile.isVisible)

            // Logged out, the log-out row is hidden; the other rows show their titles.
            val rows = profile.requireView().findViewById<LinearLayout>(R.id.profile_item_list)
            val shown = (0 until rows.childCount).map { rows.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
            assertEquals(
                listOf(R.string.flutter_reminder_ddl, R.string.language_change_entrance, R.string.flutter_about_us, R.string.community_block_list).map { main.getString(it) },
                shown.map { it.findViewById<TextView>(R.id.title).text.toString() },
            )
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
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
