package com.ss.android.share

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.event.bus.model.DismissEvent
import com.renvenia.android.h.intelligence.R
import com.ss.android.share.base.api.panel.IPanelItem
import com.ss.android.share.base.api.panel.PanelContent
import com.ss.android.share.base.impl.ui.panel.ISharePanel
import android.view.View
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The share dialog lists the panel's items under its title; the share-dialog dismiss event closes it. */
@RunWith(RobolectricTestRunner::class)
class ShareDialogTest {
    @Test
    fun listsItemsAndClosesOnDismissEvent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ShareManger.shareTitleType = ShareManger.ShareTitleType.team_group_invite
        var dismissed = 0
        val callback = object : ISharePanel.ISharePanelCallback {
            override fun onClick(view: View, isClickedPanelItem: Boolean, item: IPanelItem) {}
            override fun onDismiss() { dismissed++ }
        }
        val dialog = ShareDialog(PanelContent.Builder(activity).panelContent, listOf(listOf<IPanelItem>(CopyTextShareItem())), callback)
        dialog.show()
        ShadowLooper.idleMainLooper()
        assertEquals(1, dialog.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        assertEquals(activity.getString(R.string.share_team_group_invite), dialog.findViewById<TextView>(R.id.tv_share_title).text.toString())

        EventBus.getDefault().post(DismissEvent("OTHER"))
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing)
        EventBus.getDefault().post(DismissEvent("DISMISS_TYPE_SHARE_DIALOG"))
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertEquals(1, dismissed)
        ShareManger.shareTitleType = ShareManger.ShareTitleType.nomal
    }
}
