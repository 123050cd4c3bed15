/*
 * Negative-feedback overlay that lists string-resource options with checkboxes, a confirm button
 * and a background that dismisses it. Each row's id is its 1-based position. Tapping a row toggles
 * that id in selectedIds and swaps its checkbox icon directly, and binding reads the same list, so
 * recycled rows show the right state. show installs a new adapter and plays the show animation.
 * dismiss plays the hide animation, whose block hides the layer and sends PlayerEvent(1006) to the
 * presenter.
 */
package com.ss.common.ehivideo.layer.negativefeedback

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renvenia.android.h.intelligence.R

import lib.base.ui.makeGone
import lib.base.ui.makeVisible
import lib.base.ui.startClickAnimation
import lib.base.ui.startHideAnimation
import lib.base.ui.startShowAnimation
import lib.base.ui.video.player.PlayerEvent
import lib.base.video.player.layer.feedback.FeedbackConfirmListener
import lib.base.video.player.layer.feedback.FeedbackDismissListener
import lib.base.video.player.layer.feedback.NegativeFeedbackPresenter

import lib.common.utility.view.ViewUtils

import java.util.HashMap

class NegativeFeedbackLayerView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), NegativeFeedbackContract.LayerView {
    internal var callback: NegativeFeedbackContract.LayerViewCallback? = null
    private val showAnimator: Animator
    private val hideAnimator: Animator

    companion object {
        private val feedbackOptions = listOf<Int>(
        )

        /**
         * Option entries are string resource ids, and the adapter takes both its row count and its
         * labels from this list.
         */
        val options: List<Int>
            get() = NegativeFeedbackLayerView.feedbackOptions
    }

    /**
     * Runs before selectedIds and viewCache are initialized, so it must not touch selectedIds, and
     * the view cache it fills is reset to null when its field initializer runs.
     */
    init {
        inflate(context, R.layout.ehivideo_negative_feedback_layer, this)

        findCachedView(R.id.feedback_rv).apply {
            this as RecyclerView
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        findCachedView(R.id.feedback_confirm).apply {
            this as TextView
            setOnClickListener(FeedbackConfirmListener(this@NegativeFeedbackLayerView))
        }
        setOnClickListener(FeedbackDismissListener(this))
        makeGone()
        showAnimator = findCachedView(R.id.layout_content).startShowAnimation()
        // Besides hiding the layer, this block is the only place the view sends an event to the
        // presenter.
        hideAnimator = findCachedView(R.id.layout_content).startHideAnimation {
            ViewUtils.setViewVisibility(this@NegativeFeedbackLayerView, View.GONE)
            callback?.let {
                (it as NegativeFeedbackPresenter).onEvent(PlayerEvent(1006))
            }
        }
    }

    private var viewCache: HashMap<Int, View>? = null

    private fun findCachedView(@IdRes id: Int): View {
        if (viewCache == null)
            viewCache = hashMapOf()
        return viewCache!![id] ?: findViewById<View>(id).apply {
            viewCache!![id] = this
        }
    }

    /**
     * selectedIds is not cleared here, so options chosen earlier still show as selected when the
     * layer is shown again.
     */
    override fun show() {
        makeVisible()
        val adapter = NegativeFeedbackAdapter()
        findCachedView(R.id.feedback_rv).apply {
            this as RecyclerView
            setAdapter(adapter)
        }
        showAnimator.start()
    }

    /**
     * Only a visible layer animates out, so calling dismiss while hidden does nothing.
     */
    override fun dismiss() {
        if (visibility == View.VISIBLE) {
            hideAnimator.start()
        }
    }

    override fun setCallback(callback: NegativeFeedbackContract.LayerViewCallback?) {
        this.callback = callback
    }

    inner class NegativeFeedbackAdapter : RecyclerView.Adapter<NegativeItemViewHolder>() {
        override fun getItemCount(): Int {
            return options.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NegativeItemViewHolder {
            return LayoutInflater.from(context).inflate(R.layout.ehivideo_negative_feedback_item_layout, parent, false).let {
                NegativeItemViewHolder(it)
            }
        }

        override fun onBindViewHolder(holder: NegativeItemViewHolder, position: Int) {
            holder.textView.apply {
                // Stores the 1-based id as a Long so it matches entries in selectedIds, so
                // position 0 becomes 1L.
                tag = position + 1L
                text = context.getString(options[position])
            }

            // Sets the icon on every bind because view holders are reused across positions.
            if ((position + 1L) in selectedIds) {
                holder.checkBox.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ehivideo_feedback_checkbox_selected))
            } else {
                holder.checkBox.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ehivideo_feedback_checkbox))
            }
        }
    }

    inner class NegativeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.feedback_negative_tv)
        val itemContainer = itemView.findViewById<View>(R.id.feedback_negative_item)
        val checkBox: ImageView = itemView.findViewById(R.id.feedback_checkbox)

        init {
            // An id already in the list is removed and its icon cleared; otherwise it is added.
            // The list therefore never holds the same id twice, and a tag that is not a Long is
            // ignored.
            itemContainer.startClickAnimation {
                val tag = textView.tag as? Long
                tag?.let {
                    if (it in selectedIds) {
                        checkBox.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ehivideo_feedback_checkbox))
                        selectedIds.remove(it)
                    } else {
                        checkBox.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ehivideo_feedback_checkbox_selected))
                        selectedIds.add(it)
                    }
                }
            }
        }
    }

    /**
     * Ids of the checked options in the order they were selected, kept across calls to show.
     */
    internal val selectedIds = mutableListOf<Long>()
}
