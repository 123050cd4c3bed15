/*
 * Routes shortcut clicks to the bottom view's tips-visibility callback: key 0 passes true, key 1
 * passes false, and any other key or a null callback does nothing.
 */
package com.pribelor.business.glivetutor.bizui.view

import elsazo.shortcut.ShortcutAdapter
import elsazo.shortcut.ShortcutItemData

class BottomActionListener(
    private val bottomView: ElsaZoTutorBottomView
) : ShortcutAdapter.ShortcutClickListener {
    override fun onItemClick(action: ShortcutItemData) {
        when (action.key) {
            0 -> {
                bottomView.onTipsVisibilityChanged?.invoke(true) ?: return
            }
            1 -> {
                bottomView.onTipsVisibilityChanged?.invoke(false) ?: return
            }
        }
    }
}
