package app.core.module.debug.ui.presenter

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.debug.view.DebugClickItem
import feed.holder.BaseViewHolder

/** Debug row: a title and a button that runs the row's action. */
class ClickItemPresenter(view: View) : BaseViewHolder<DebugClickItem>(view) {
    private val title: TextView = view.findViewById(R.id.debug_item_title)
    private val button: Button = view.findViewById(R.id.debug_item_button)

    override fun bind(item: DebugClickItem?) {
        item ?: return
        title.text = item.title
        button.text = item.buttonTitle
        button.setOnClickListener { item.clickAction() }
    }
}
