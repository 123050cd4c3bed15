package com.pribelor.business.solving.chat.legacy.widget

import android.view.View
import app.solving.data.model.chat.ticket.team.Member
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The team's icon row: members' avatars with the user's own tag, then empty slots up to the row's size. */
@RunWith(RobolectricTestRunner::class)
class TicketsMemberIconListViewTest {
    @After
    fun tearDown() = resetFresco()

    @Test
    fun grayRowTagsTheUserAndLeavesTheFreeSlotsWithoutAvatar() {
        val app = RuntimeEnvironment.getApplication()
        initJvmFresco(app)
        val row = TicketsMemberIconListView(app)

        row.setMembers(listOf(Member("file:///a.png", false), Member("file:///b.png", true)), 3, 4, colorMode = 2)

        assertEquals(3, row.childCount)
        val (other, self, free) = (0..2).map { TicketsMemberIconListView.MemberIcon(row.getChildAt(it)) }
        assertSame(self.root, row.selfMemberIcon!!.root)
        assertEquals(View.VISIBLE, self.selfTag.visibility)
        assertEquals(R.drawable.tickets_team_self_tag_gray, shadowOf(self.selfTag.background).createdFromResId)
        assertEquals(View.GONE, other.selfTag.visibility)
        assertEquals(View.VISIBLE, other.icon.visibility)
        assertEquals(View.GONE, free.icon.visibility)
        assertNotNull(other.icon.colorFilter)
    }
}
