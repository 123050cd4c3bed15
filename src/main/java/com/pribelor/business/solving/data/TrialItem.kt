/*
 * Data item for one trial card in a multi-type list, with its view holder and the presenter
 * creator that builds holders for it. Callers set the fields, through the four-argument
 * constructor or directly. TrialItemViewHolder.bind then copies them into views looked up by id in
 * the solving_slove_trial_view layout. contentSameWith always returns false, so comparing an item
 * with any previous data always reports a change.
 */
package com.pribelor.business.solving.data

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.Keep

import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView

import app.common.base.widget.view.ext.lazyInit
import com.ss.android.common.utility.extension.setVisible
import feed.list.FeedItem as MultiRecyclerDataDistributor
import com.widget.list.adapter.item.PresenterCreator
import feed.holder.BaseViewHolder as ViewHolder

class TrialItem() : MultiRecyclerDataDistributor() {
    var title: String? = null
    var content: String? = null
    /**
     * A drawable resource id given to setBackgroundResource in bind; the default 0 makes that call
     * remove the view's background.
     */
    var backgroundRes: Int = 0
    /**
     * Inverted when bound: true hides the tag row and false shows it.
     */
    var hideTag: Boolean = false
    var showVipTag: Boolean = false

    /** Held as the trial dialog gives it (true while coins are on). */
    var isAward: Boolean = false

    /** The trial dialog's form: [img] is the card's background. */
    constructor(title: String?, content: String?, img: Int, isAward: Boolean) : this() {
        this.title = title
        this.content = content
        this.backgroundRes = img
        this.isAward = isAward
    }

    override fun contentSameWith(previousData: Any?): Boolean = false

    class TrialItemViewHolder(val view: View) : ViewHolder<TrialItem>(view) {

        private val tvTitle by lazyInit { view.findViewById<TextView>(R.id.solving_tv_title) }
        private val tvContent by lazyInit { view.findViewById<TextView>(R.id.solving_tv_content) }
        private val ivBg by lazyInit { view.findViewById<SimpleDraweeView>(R.id.solving_iv_bg) }
        private val tagRoot by lazyInit { view.findViewById<View>(R.id.solving_ll_tag) }
        private val tagVip by lazyInit { view.findViewById<View>(R.id.ll_vip_tag) }

        override fun bind(item: TrialItem?) {
            // A null item skips binding, so a reused holder keeps the text and tags from the item
            // it showed last.
            item?.run {
                tvTitle.text = title
                tvContent.text = content

                // Applied as a plain view background from a resource id, so no image is loaded
                // through the Drawee view.
                ivBg.setBackgroundResource(backgroundRes)
                tagRoot.setVisible(!hideTag)
                tagVip.setVisible(showVipTag)
            }

        }
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<TrialItem>() {
            override fun getLayoutId(): Int = R.layout.solving_slove_trial_view

            // No view is built in code; getLayoutId supplies the layout instead.
            override fun createView(parentViewGroup: ViewGroup): View? = null

            override fun createViewHolder(view: View): ViewHolder<TrialItem> {
                return TrialItemViewHolder(view)
            }
        }
    }
}
