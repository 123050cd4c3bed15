package com.ss.android.business.privacypolicy

import android.os.Looper
import android.text.Spanned
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.android.ehi.ui.view.widget.ClickSpanTouchHandler
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.privacydialog.PrivacyContentActivity
import com.ss.android.business.privacypolicy.uilayer.PrivacyPolicyFragment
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

/** The privacy page: agreeing counts once its enter animation has ended; its links open the content page. */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyFragmentTest {

    @Test
    fun agreeAfterTheAnimationCallsBackAndALinkOpensItsPage() {
        var agreed = 0
        val fragment = PrivacyPolicyFragment().apply { onAgreeCallback = { agreed++ } }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val agree = fragment.requireView().findViewById<TextView>(R.id.agree_btn)

        // A tap while the page still plays in is not an agreement.
        agree.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, agreed)
        assertTrue(agree.isEnabled)
        agree.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, agreed)

        val content = fragment.requireView().findViewById<TextView>(R.id.privacy_policy_content).text as Spanned
        content.getSpans(0, content.length, ClickSpanTouchHandler::class.java)[0].onClickListener(true)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PrivacyContentActivity::class.java.name, started.component?.className)
        assertFalse(started.getStringExtra("url").isNullOrEmpty())
    }
}
