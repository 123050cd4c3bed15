/*
 * Click listener that always asks the fragment to dismiss the history drawer with animation,
 * whatever the drawer's phase.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.view.View

// 点击时直接收起历史抽屉。
class DrawerOpenClickListener(private val fragment: TutorChatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.dismissHistoryDrawer(animated = true)
    }
}
