package com.pribelor.commonbusiness.storeregion

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.toast.ToastManager
import com.ss.android.business.init.InitLifecycleCallbackTask
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.time.Duration

/** A blocked request shows the reminder on the top page three seconds later, on a local test build. */
@RunWith(RobolectricTestRunner::class)
class RemindDialogTest {
    @After
    fun forgetTheStackedPages() = com.ss.android.business.init.forgetTheStartsPages()

    // A new toast dismisses the one before, which an earlier test may have left on its own, gone window.
    @Before
    fun forgetEarlierToasts() {
        ToastManager.currentToastRef = WeakReference(null)
    }


    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun blockedRequestShowsTheReminderOnTheTopPage() {
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RemindDialog().showRemindDialog(true, "https://api.example.test/path")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val dialog = activity.supportFragmentManager.findFragmentByTag("ttp_remind_dialog") as DialogFragment
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(dialog.requireDialog().window!!.decorView)
        assertTrue(shown.any { it.text.contains("NON-TTP, request blocked") })
        assertTrue(shown.any { it.text.contains("URL: https://api.example.test/path") })
        shown.first { it.text == "copy info" }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(activity.supportFragmentManager.findFragmentByTag("ttp_remind_dialog"))
    }
}
