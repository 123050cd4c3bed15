package com.ss.android.business.account.widget

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.PersonalAdPermissionDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account part's dialogs that no page opens yet, shown on a plain activity. */
@RunWith(RobolectricTestRunner::class)
class AccountDialogsTest {

    @Test
    fun continueClosesTheChangeAccountSheetAndAdChoicesReachTheirListeners() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = SolvingPageChangeAccountHintDialog()
        sheet.show(activity.supportFragmentManager, "hint")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        sheet.requireView().findViewById<View>(R.id.continueSignInBtn).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(sheet.isAdded)

        val picks = mutableListOf<String>()
        val dialog = PersonalAdPermissionDialog(activity).apply {
            setOnAllowListener { picks += "allow" }
            setOnDisAllowClickListener { picks += "disallow" }
            show()
        }
        dialog.findViewById<View>(R.id.disallow_personal_ads).performClick()
        assertEquals(listOf("disallow"), picks)
        assertTrue(dialog.isShowing)
    }
}
