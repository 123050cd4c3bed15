/*
 * Handles a tap on a row's swipe delete item: it reports and logs the delete attempt, then deletes
 * the row if the item allows it, or otherwise closes the menu and shows the item's tip.
 */
package com.pribelor.business.solving.history

import app.lifecycle3.ActivityStackManager
import com.pribelor.commonbusiness.history.HistoryListItem
import com.welsato.common.track.TrackEventHandler
import com.ss.android.eventgenerator.monitor.HistorySolutionHelper
import rowmenu.MenuBridge
import rowmenu.RowMenuItemClickListener
import app.toast.ToastManager

class SwipeMenuItemClickListener(private val fragment: BaseHistoryListFragment<*>) : RowMenuItemClickListener {
    override fun onItemClick(menu: MenuBridge, adapterPosition: Int) {
        fragment.run {
          val host = activity
          // Nothing happens, not even closing the menu, unless the host activity is a
          // TrackEventHandler and the position maps to a HistoryListItem.
          if (host is TrackEventHandler) {
            historyAdapter().getItemAt(adapterPosition)?.run {
              if (this is HistoryListItem) {
                reportItemAction("delete", data.itemId)
                HistorySolutionHelper.logHistoryDelete(host, data.itemId.toString(),
                  "slide"
                )
                // Reporting and logging run before this check, so a refused delete is still
                // recorded.
                if (canDelStatus) {
                    deleteItem(menu, adapterPosition)
                } else {
                    menu.closeMenu()
                    ToastManager.show(ToastManager.Options.create(ActivityStackManager.getTopActivity()), delTips)
                }
              }
            }
          }
        }
    }
}
