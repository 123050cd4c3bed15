/*
 * Binds an AvatarSelectItem to a list row. It shows the item's url() image, sends taps to
 * onAvatarClick and calls refreshStatus on every change of selected(). Because observeForever is
 * not tied to a lifecycle, each bind first runs the removal lambda saved by the previous bind.
 * This way a recycled holder observes only its current item.
 */
package com.ss.android.business.account.widget

import android.view.View
import androidx.lifecycle.Observer
import ui.click.setOnClickBlock
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import feed.list.FeedItem
import feed.holder.BaseViewHolder

class AvatarSelectItemViewHolder(private val rootView: View) :
    BaseViewHolder<FeedItem>(rootView) {

    private val viewCache = mutableMapOf<Int, View>()

    private var unbindSelect: (() -> Unit)? = null

    /**
     * Only found views are cached by id, so a missing id is searched again on every call.
     */
    private fun <T : View> findCachedViewById(id: Int): T? {
        return viewCache[id] as? T ?: itemView.findViewById<T>(id)?.also { viewCache[id] = it }
    }
    override fun bind(item: FeedItem?) {
        unbindSelect?.invoke()
        unbindSelect = null
        (item as AvatarSelectItem?)?.apply {
            // A null URI is set first so the recycled view drops its earlier image before the new
            // url() is applied.
            findCachedViewById<SimpleDraweeView>(R.id.avatar_img)!!.setImageURI(null as String?)
            findCachedViewById<SimpleDraweeView>(R.id.avatar_img)!!.setImageURI(url())
            findCachedViewById<SimpleDraweeView>(R.id.avatar_img)!!.setOnClickBlock {
                onAvatarClick(this)
            }
            val selectObserver = Observer<Any?> {
                refreshStatus()
            }
            statusListener = AvatarSelectStatusListener(this@AvatarSelectItemViewHolder)
            val selectedData = selected()
            selectedData.observeForever(selectObserver)
            unbindSelect = { selectedData.removeObserver(selectObserver) }
        }

    }

}
