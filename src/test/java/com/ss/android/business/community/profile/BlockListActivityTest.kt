package com.ss.android.business.community.profile

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.business.ticket.withBackend
import com.ss.android.common.imageloader.image.resetFresco
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.welsato.h.service.proto.Pb_I_Service
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The block list loads the blocked users; an unblock the server refuses keeps the row, one it accepts removes it. */
@RunWith(RobolectricTestRunner::class)
class BlockListActivityTest {
    @After
    fun forgetTheToast() {
        // a later test's toast would dismiss the one a page showed here, on its gone window
        ToastManager.currentToastRef = WeakReference(null)
    }

    @Test
    fun blockedUsersAreListedAndUnblocked() = withBackend { backend ->
        for ((id, name) in listOf(11L to "Ann", 12L to "Ben")) {
            backend.addCommunityUser(PB_H_EI_COMMUNITY.CommunityUserInfo().apply { userID = id; userName = name; grade = 9 })
            Pb_I_Service.blockUserSync(PB_H_EI_COMMUNITY.BlockUserReq().apply { blockUserID = id })
        }
        val app = RuntimeEnvironment.getApplication()
        initJvmFresco(app)
        try {
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            BlockListActivity.start(host)
            val page = Robolectric.buildActivity(BlockListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            val title = page.findViewById<TextView>(R.id.block_title)
            val list = page.findViewById<RecyclerView>(R.id.block_list_view)
            idleUntil { title.text.toString() == "Blocked (2)" }
            fun firstRow(): TextView {
                list.measure(0, 0); list.layout(0, 0, 1000, 2000)
                return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.member_name)
            }
            assertEquals("Ann", firstRow().text.toString())

            // Ann, unblocked elsewhere meanwhile: the server refuses this unblock and the row stays.
            Pb_I_Service.unBlockUserSync(PB_H_EI_COMMUNITY.UnBlockUserReq().apply { blockUserID = 11L })
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.member_unlock).performClick()
            idleUntil { page.viewModel.unBlockResult.value != null }
            assertEquals(2, list.adapter!!.itemCount)

            list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.member_unlock).performClick()
            idleUntil { title.text.toString() == "Blocked (1)" }
            assertEquals("Ann", firstRow().text.toString())
        } finally {
            resetFresco()
        }
    }
}
