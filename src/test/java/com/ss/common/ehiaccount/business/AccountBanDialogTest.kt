package com.ss.common.ehiaccount.business

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ban dialog's update button opens the store page and closes; "maybe later" only closes. */
@RunWith(RobolectricTestRunner::class)
class AccountBanDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun tap(id: Int) {
        val dialog = AccountBanDialog()
        dialog.show(activity.supportFragmentManager, "ban")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(activity.supportFragmentManager.findFragmentByTag("ban"))
    }

    @Test
    fun updateOpensTheStorePage() {
        tap(R.id.btnUpdate)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", opened.dataString)
    }

    @Test
    fun maybeLaterOnlyCloses() {
        tap(R.id.tvMaybeLater)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
