/*
 * A reaction chip that shows an emoji and a count, with counts above 9999 displayed as "9999+".
 * Checking it marks the whole layout selected and turns the number blue; unchecking turns it grey.
 * Unlike ReactionBestLayout, a count of zero is shown and does not hide the view. Child views are
 * found by id once and then kept in viewCache.
 */
package com.ss.android.business.community.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.renvenia.android.h.intelligence.R
import app.core.common.data.emoji.EmojiProvider
import com.ss.android.ui_standard.textview.CommonTextView

class ReactionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr),
    IReaction {

    override fun setChecked(checked: Boolean) {
        isSelected = checked
        if (checked) {
            (findCachedView(R.id.reaction_number) as CommonTextView?)?.setTextColor(resources.getColor(R.color.blue_167FFC))
        } else {
            (findCachedView(R.id.reaction_number) as CommonTextView?)?.setTextColor(
                resources.getColor(
                    R.color.gray_02_8E8E93
                )
            )
        }
    }

    /**
     * The key is turned into display text by EmojiProvider (the key itself when it knows none).
     */
    override fun setEmoji(key: String) {
        (findCachedView(R.id.reaction_emoji) as CommonTextView?)?.text = EmojiProvider.find(key)?.emoji ?: key
    }

    override fun setNumber(number: Int) {
        (findCachedView(R.id.reaction_number) as CommonTextView?)?.text =
            if (number > 9999) "9999+" else "" + number
    }

    var viewCache: HashMap<Int, View>? = null

    /**
     * Creates the cache on first use. An id with no matching view stores null, so every later call
     * for it searches the layout again.
     */
    fun findCachedView(idRes: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        return viewCache?.let {
            val cache = it[idRes]
            if (cache == null) {
                val r = findViewById<View>(idRes)
                it[idRes] = r
                return r
            }
            return cache
        } ?: null
    }
}
