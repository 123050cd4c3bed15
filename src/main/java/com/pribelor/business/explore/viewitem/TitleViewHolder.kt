/*
 * Shows a section title with an optional "more" link. bind detaches any earlier observer and sets
 * the title. If showMoreType is 1, it restores the link's layout visibility, makes the link log a
 * view_all click and open the reading list, and observes showMoreVisible to show or hide it. Any
 * other type hides the link.
 */
package com.pribelor.business.explore.viewitem

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.showOrGone
import com.ss.android.common.utility.utils.ViewContextUtils
import com.ss.commonbusiness.context.BaseActivity
import router.SchemeRouter
import feed.holder.BaseViewHolder

class TitleViewHolder(view: View) : BaseViewHolder<TitleViewItem>(view) {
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

    override fun onAppear() {
        item?.showMoreVisible?.removeObserver(showMoreLiveObserver)
    }

    val showMoreObserver: (Boolean) -> Unit = { visible ->
        (findCachedView(R.id.tvMore) as GTextView?)?.showOrGone(visible)
    }

    private val showMoreLiveObserver = Observer(showMoreObserver)

    /**
     * Set only after observe is called, so the next bind detaches exactly the LiveData that was
     * observed.
     */
    private var observedShowMore: LiveData<Boolean>? = null

    /**
     * Read once at construction, before any bind can hide the link, so a later type-1 bind can
     * restore the layout's own visibility. It is null when tvMore is absent.
     */
    private val tvMoreLayoutVisibility = findCachedView(R.id.tvMore)?.visibility

    override fun bind(feedItem: TitleViewItem?) {
        // Detaching first stops a recycled holder from reacting to the previous item's LiveData.
        observedShowMore?.removeObserver(showMoreLiveObserver)
        observedShowMore = null
        feedItem?.let { item ->
            (findCachedView(R.id.tvTitle) as GTextView).text = item.title
            if (item.showMoreType == 1) {
                // This restore is needed because an earlier bind with another type may have hidden
                // the link.
                tvMoreLayoutVisibility?.let { (findCachedView(R.id.tvMore) as GTextView).visibility = it }
                (findCachedView(R.id.tvMore) as GTextView).setOnClickBlock {
                    CommonEventTracker.logClick(
                        ViewContextUtils.findActivity(rootView) as? BaseActivity,
                        buttonType = "view_all",
                        itemType = "reading_entrance_history"
                    )
                    SchemeRouter.buildRoute(context, "pribelor://reading_list").open()
                }
                // Without a lifecycle owner, the link keeps its restored visibility and
                // observedShowMore stays null.
                ViewContextUtils.findLifecycleOwnerOfView(rootView)?.let {
                    item.showMoreVisible?.observe(it, showMoreLiveObserver)
                    observedShowMore = item.showMoreVisible
                }
            } else {
                (findCachedView(R.id.tvMore) as GTextView?)?.gone()
            }
        }
    }
}
