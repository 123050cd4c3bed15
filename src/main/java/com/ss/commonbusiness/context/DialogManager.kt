/*
 * Keeps a list of dismiss listeners and reacts to the intent that opens a page. dismiss calls
 * every registered listener, while handleIntent records the dialog page tag, passes it to
 * DialogShowingManager, and may open the ban page.
 */
package com.ss.commonbusiness.context

import abtest.AbTestSetting
import android.content.Intent
import com.ss.android.common.utility.context.DismissListener
import com.ss.android.common.utility.context.DismissObservable
import com.ss.android.infrastructure.ban.CheckAccessHelper
import com.ss.android.ui_standard.bottomsheet.DialogShowingManager

class DialogManager : DismissObservable {

  companion object {
    var globalCallback: AbTestSetting.DialogPageShowCallback? = null
  }
  var dialogPageTag: String? = null
  private val listeners: MutableList<DismissListener> = mutableListOf()
  var callback : AbTestSetting.DialogPageShowCallback? = null

  override fun addDismissListener(listener: DismissListener) {
    // A listener that is already registered is ignored, so each dismiss call reaches it once.
    if (listeners.contains(listener)) return
    listeners.add(listener)
  }

  override fun dismiss() {
    // Listeners stay registered after they are notified, so a later dismiss calls them again until
    // removeDismissListener runs.
    listeners.forEach { listener -> listener.onDismiss() }
  }

  override fun removeDismissListener(listener: DismissListener) {
    listeners.remove(listener)
  }

  fun handleIntent(intent: Intent) {
    // The tag is stored even when it is null, which clears any earlier tag; only a non-null tag is
    // passed to show.
    intent.getStringExtra("dialogPageTag").also {
      dialogPageTag = it
      if (it != null) {
        DialogShowingManager.show(it)
      }
    }

    // Opens the ban page when the intent asks for it and the ban state calls for it.
    if (intent.getBooleanExtra("show_ban_dialog", false)) {
      if (CheckAccessHelper.shouldShowBan) {
        CheckAccessHelper.BanPageNavigator.openBanPage()
      }
    }
  }
}
