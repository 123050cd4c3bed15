package com.ss.android.business.community.members

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The group members page loads its members; with no member ids (no IM SDK) it shows the error with
 * retry, and the retry shows the content again and loads anew.
 */
@RunWith(RobolectricTestRunner::class)
class GroupMembersActivityTest {

    private fun awaitError(page: GroupMembersActivity): TextView {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            page.findViewById<TextView>(R.id.tvError)?.takeIf { it.isShown }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no error shown")
    }

    @Test
    fun emptyMembersShowErrorThenRetry() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GroupMembersActivity::class.java)
            .putExtra("chat_id", 7L)
        val page = Robolectric.buildActivity(GroupMembersActivity::class.java, intent).setup().get()
        assertEquals("Members (-)", page.findViewById<CommonToolBar>(R.id.title_bar).titleText.text.toString())

        assertEquals(page.getString(R.string.flutter_net_error_tips), awaitError(page).text.toString())
        val status = page.presenter!!.loadLayout
        assertEquals(View.VISIBLE, status.visibility)

        page.findViewById<View>(R.id.btnError).performClick()
        assertEquals(View.GONE, status.visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.group_list).visibility)
        awaitError(page)
    }
}
