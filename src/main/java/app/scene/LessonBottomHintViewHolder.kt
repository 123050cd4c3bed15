/*
 * Binds a bottom hint item by writing its text into a cached text view, or an empty string when
 * the item or its data is null.
 */
package app.scene

import android.view.View
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.lesson.tab.viewitem.LessonBottomHintViewItem
import feed.holder.BaseViewHolder
import feed.list.FeedItem

internal class LessonBottomHintViewHolder(view: View) : BaseViewHolder<FeedItem>(view) {

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Looks each id up once and caches it; an id not found returns null and is not cached.
     */
    private fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = itemView.findViewById<View>(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    override fun bind(feedItem: FeedItem?) {
        val viewItem = feedItem as LessonBottomHintViewItem?
        val tvBottomHint = findCachedView(R.id.tvLessonBottomHint) as GTextView
        tvBottomHint.setText(viewItem?.data?.text ?: "")
    }

}
