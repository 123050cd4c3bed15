/*
 * A reaction badge that hides itself when its count is zero and shows itself otherwise. Counts
 * above 9999 display as "9999+", so 12345 shows "9999+" and 42 shows "42". Checking it selects the
 * ll_layout child and turns the number green; unchecking turns it grey. setEmoji does nothing
 * here. Child views are found by id once and then kept in viewCache.
 */
package com.ss.android.business.community.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.hideView
import com.ss.android.common.utility.extension.showView
import com.ss.android.ui_standard.textview.CommonTextView

class ReactionBestLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr),
    IReaction {

    override fun setEmoji(key: String) {}

    override fun setChecked(checked: Boolean) {
        findCachedView(R.id.ll_layout)?.isSelected = checked
        if (checked) {
            (findCachedView(R.id.reaction_number) as CommonTextView?)?.setTextColor(
                resources.getColor(
                    R.color.green_01_34C759
                )
            )
        } else {
            (findCachedView(R.id.reaction_number) as CommonTextView?)?.setTextColor(
                resources.getColor(
                    R.color.gray_02_8E8E93
                )
            )
        }
    }


    override fun setNumber(number: Int) {
        if (number == 0) {
            hideView(this)
        } else {
            showView(this)
        }
        (findCachedView(R.id.reaction_number) as CommonTextView?)?.text =
            if (number > 9999) "9999+" else "" + number
    }

    var viewCache: HashMap<Int, View>? = null

    /**
     * Creates the cache on first use. A lookup that finds no view stores null, so the next call
     * searches the layout again instead of reusing that result.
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
