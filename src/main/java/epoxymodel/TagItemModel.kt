package epoxymodel

import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyModel
import com.pribelor.business.solving.machine.bookmark.view.TagItemView
import com.renvenia.android.h.intelligence.R

/**
 * The Epoxy model of one tag row ([TagItemView]): its text, text colour, radio/checkbox icon and
 * click. Models with the same values are equal, so only rows whose values changed are bound again.
 */
class TagItemModel : EpoxyModel<TagItemView>() {
    private var text: CharSequence = ""
    @ColorRes private var textColor: Int = 0
    @DrawableRes private var icon: Int = 0
    private var onItemClick: (() -> Unit)? = null

    fun text(text: CharSequence) = apply { this.text = text }
    fun textColor(@ColorRes textColor: Int) = apply { this.textColor = textColor }
    fun icon(@DrawableRes icon: Int) = apply { this.icon = icon }
    fun onItemClick(onItemClick: (() -> Unit)?) = apply { this.onItemClick = onItemClick }

    override fun getDefaultLayout(): Int = R.layout.solving_tag_item_layout

    override fun buildView(parent: ViewGroup) = TagItemView(parent.context)

    override fun bind(view: TagItemView) {
        view.setTagText(text)
        view.setTagTextColor(textColor)
        view.setTagSelectedImage(icon)
        view.setTagSelectedClick(onItemClick)
    }

    override fun equals(other: Any?): Boolean =
        other is TagItemModel && super.equals(other) && text.toString() == other.text.toString() &&
            textColor == other.textColor && icon == other.icon && (onItemClick == null) == (other.onItemClick == null)

    override fun hashCode(): Int =
        ((super.hashCode() * 31 + text.toString().hashCode()) * 31 + textColor) * 31 + icon
}
