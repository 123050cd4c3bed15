/*
 * Shows the add-book tile in the feed. Each onBind sizes the root view from the app screen width
 * and attaches press-bounce handlers, and its click handler opens the reading list. Child views
 * are looked up through a per-holder id cache.
 */
package com.pribelor.business.explore.viewitem

import android.view.View
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.setViewSize
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.bounceWhenPressed
import feed.holder.BaseViewHolder

class AddBookViewHolder(view: View) : BaseViewHolder<AddBookViewItem>(view) {

    /**
     * Holds only views that were found, so an id that is missing is searched again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    val rootView: View = view

    // Looks up a child view by id and caches it once found.
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = itemView.findViewById<View>(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    override fun onBind(feedItem: AddBookViewItem?) {
        // For example, a screen 1080 pixels wide gives int(0.32 × 1080) = int(345.6) = 345; the
        // fraction is cut off, not rounded.
        val width = (0.32 * ScreenUtils.getAppScreenWidth()).toInt()
        setViewSize(width, rootView)
        // This is a non-null cast, so the layout must contain addBookView as a
        // GradientConstraintLayout or the bind throws.
        val addBookView = findCachedView(R.id.addBookView) as GradientConstraintLayout
        addBookView.bounceWhenPressed(
            AddBookClickListener(this),
            AddBookPressDownAction(this),
            AddBookPressUpAction(this)
        )
    }
}
