package com.ss.android.business.community.widget

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.renvenia.android.h.intelligence.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The join button asks to join once, ignores taps while joining, and takes taps again once reset. */
@RunWith(RobolectricTestRunner::class)
class JoinGroupViewTest {
    @Test
    fun joinIsAskedOnceUntilTheButtonIsIdleAgain() {
        val view = JoinGroupView(ApplicationProvider.getApplicationContext())
        var joins = 0
        view.setJoinListener { joins++ }
        view.updateJoinNumber(5, 8)
        assertEquals("+3 · 8 joined", view.findViewById<TextView>(R.id.community_chat_join_number).text.toString())
        fun tap() {
            view.findViewById<View>(R.id.community_chat_join_button).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        tap()
        tap()
        assertEquals(1, joins)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.lottieAnimationView).visibility)

        view.setJoined(false)
        tap()
        assertEquals(2, joins)
        view.setJoined(true)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.community_join_success).visibility)
    }
}
