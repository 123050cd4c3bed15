package app.core.module.debug.ui.presenter

import android.widget.EditText
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.debug.view.DebugEditAndSwitchItem
import feed.holder.BaseViewHolder

/** Debug row: an input field and a switch, both handed to the row's action. */
class EditAndSwitchItemPresenter(view: View) : BaseViewHolder<DebugEditAndSwitchItem>(view) {
    private val input: EditText = view.findViewById(R.id.debug_item_input)
    private val switcher: SwitchCompat = view.findViewById(R.id.debug_item_switch)

    override fun bind(item: DebugEditAndSwitchItem?) {
        switcher.setOnCheckedChangeListener(null)
        item?.editAndSwitchAction?.invoke(input, switcher)
    }
}
