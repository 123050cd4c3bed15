/*
 * Shows one feature tab row. bind fills the icon, title and description from the tab config, adds
 * a press-bounce click handler, and observes the item's visibility LiveData under the view's
 * lifecycle owner. When the LiveData reports true and the root view is visible, the observer logs
 * an item-show event with the tracker types. onAppear removes that observer from the current item.
 */
package com.pribelor.business.explore.viewitem

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.utils.ViewContextUtils
import com.ss.android.common.utility.utils.ViewVisibilityUtils
import com.ss.android.ui_standard.bounceWhenPressed
import com.ss.commonbusiness.context.BaseActivity
import feed.holder.BaseViewHolder
import logging.Logger

class CommonFeatureViewHolder(view: View) : BaseViewHolder<CommonFeatureViewItem>(view) {
    companion object {
        private const val TAG = "CommonFeatureViewHolder"
    }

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

    override fun bind(feedItem: CommonFeatureViewItem?) {
        // With a null item, nothing is updated and the views keep what they last showed.
        feedItem?.let { item ->
            val ivIcon = findCachedView(R.id.ivIcon) as SimpleDraweeView
            ivIcon.setImageURI(item.tabConfig.iconUrl)
            val tvTitle = findCachedView(R.id.tvTitle) as GTextView
            tvTitle.text = item.tabConfig.tabName
            val tvDesc = findCachedView(R.id.tvDesc) as GTextView
            tvDesc.text = item.tabConfig.tabDesc

            rootView.bounceWhenPressed(CommonFeatureClickListener(this, item), null, null)
            // If no lifecycle owner is found, nothing observes visibility and no show event is
            // ever logged for this bind.
            ViewContextUtils.findLifecycleOwnerOfView(rootView)?.let {
                item.visibleState.observe(it, visibleStateLiveDataObserver)
            }
        }
    }

    override fun onAppear() {
        item?.visibleState?.removeObserver(visibleStateLiveDataObserver)
    }

    /**
     * Both checks must pass, so a true value while the root view is off screen logs nothing. The
     * item is read when the callback runs, so the event describes the holder's current item.
     */
    val visibleStateObserver: (Boolean) -> Unit = { visible ->
        Logger.d(CommonFeatureViewHolder.TAG, "observe visible $visible")
        if (visible && ViewVisibilityUtils.isViewVisible(rootView)) {
            Logger.d(CommonFeatureViewHolder.TAG, "call report item show, item type: ${item?.tabConfig?.tabName}")
            CommonEventTracker.logItemShow(
                ViewContextUtils.findActivity(rootView) as? BaseActivity,
                itemType = item?.trackerType?.itemType,
                extra = mapOf("button_type" to item?.trackerType?.buttonType)
            )
        }
    }

    /**
     * The lambda is wrapped once, so observe and removeObserver use the same Observer instance.
     */
    private val visibleStateLiveDataObserver = Observer(visibleStateObserver)
}
