package com.pribelor.business.solving.chat.permission

import android.widget.TextView
import com.pribelor.business.solving.chat.legacy.event.NoPermissionType
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The page the chat opens when the chat is not the user's, or needs a newer app. */
@RunWith(RobolectricTestRunner::class)
class ChatNoPermissionActivityTest {
    private fun open(type: NoPermissionType): ChatNoPermissionActivity {
        val chat = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        ChatNoPermissionActivity.start(chat, type)
        return Robolectric.buildActivity(ChatNoPermissionActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
    }

    @Test
    fun anOldVersionAsksForTheUpdateAndTheHeaderGoesBack() {
        val page = open(NoPermissionType.OldVersion)
        assertEquals(page.getString(R.string.flutter_chat_old_version_title), page.findViewById<TextView>(R.id.tv_title).text)
        page.findViewById<android.view.View>(R.id.ll_header).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun aRefusedChatKeepsTheNoAccessText() {
        val page = open(NoPermissionType.NoPermission)
        assertEquals(page.getString(R.string.no_permission_title), page.findViewById<TextView>(R.id.tv_title).text)
    }
}
