package app.core.module.debug.ui.presenter

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.debug.view.DebugInputItem
import feed.holder.BaseViewHolder

/** Debug row: a label, an input field and a button that hands the field to the row's action. */
class InputItemPresenter(view: View) : BaseViewHolder<DebugInputItem>(view) {
    private val title: TextView = view.findViewById(R.id.debug_item_title)
    private val input: AppCompatEditText = view.findViewById(R.id.debug_item_input)
    private val button: Button = view.findViewById(R.id.debug_item_button)

    override fun bind(item: DebugInputItem?) {
        item ?: return
        title.text = item.text
        input.setText(item.content)
        input.hint = item.contentHint
        button.text = item.buttonTitle
        button.setOnClickListener { item.inputAction(input) }
    }
}
