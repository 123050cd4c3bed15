package app.core.module.debug.ui.presenter

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.debug.view.DebugSwitchItem
import feed.holder.BaseViewHolder

/** Debug row: one switch, which the row's action labels, sets and listens to. */
class SwitchItemPresenter(view: View) : BaseViewHolder<DebugSwitchItem>(view) {
    private val switcher: SwitchCompat = view.findViewById(R.id.debug_item_switch)

    override fun bind(item: DebugSwitchItem?) {
        item ?: return
        // A reused row drops the listener of the row it showed before.
        switcher.setOnCheckedChangeListener(null)
        item.switchAction(switcher)
    }
}
