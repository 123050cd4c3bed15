/*
 * Click listener bound to one shortcut that forwards it to the view holder's onShortcutClick,
 * whichever view was clicked.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import com.pribelor.business.concurrent_solving.result.CyroTorShortcutAdapter.CyroTorShortcutViewHolder

class ShortcutClickListener(
    private val owner: CyroTorShortcutViewHolder,
    private val shortcut: CyroTorShortcut
) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.onShortcutClick(shortcut)
    }
}
