/*
 * Holds the title cell whose bubble is driven by a SolraNiaController built from the binding's
 * views and the view model. The controller's second lambda reports isHovering && isBubbleShown.
 * Attaching the item view shows the bubble once unless isBubbleAttached is set. Detaching tears
 * the bubble down only when it was shown and that flag is clear, so attach and detach alternate
 * between showing and clearing it. bind pushes bubbleMaterial again only while the bubble is
 * shown.
 */
package com.ss.android.business.homepagev2.grid.viewholder

import android.view.View
import app.feature.cards.FeatureItem
import app.ui.binding.SimpleDraweeBinding
import com.ss.android.business.main.solrania.SolraNiaController
import com.ss.android.business.takephoto.viewmodel.SolraNiaViewModel
import com.ss.android.business.tiangong.custom.SolraNiaMaterial

class HomeGridTitleViewHolder(
    binding: SimpleDraweeBinding,
    model: SolraNiaViewModel,
    onRefresh: () -> Unit
) : HomeGridBaseViewHolder<FeatureItem>(binding.root) {

    val bubbleController = SolraNiaController.createDefault(
        SolraNiaController.ViewRefs(binding.innerLayout, binding.imageView, binding.frameContainer, binding.titleText, binding.subtitleText),
        model,
        { false },
        { isHovering && isBubbleShown }
    )

    /**
     * Passed as is, including null, to the controller's updateBubble in both bind and
     * updateBubble.
     */
    var bubbleMaterial: SolraNiaMaterial? = null
    var isBubbleShown = false
        private set
    private var isHovering = false
    var isBubbleAttached = false

    /** Set once the fragment's view has released this holder. */
    var isReleased = false

    val attachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            updateBubble()
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Teardown runs only when the bubble was shown and isBubbleAttached is false. It resets the
            // flag so the next attach can show the bubble again.
            if (isBubbleAttached || !isBubbleShown) return
            bubbleController.clearShownRecords()
            isBubbleShown = false
            bubbleController.dismiss()
        }

    }

    init {
        itemView.addOnAttachStateChangeListener(attachStateListener)
        // A listener added while the view is already attached gets no callback for that
        // attachment, so the bubble is shown here directly.
        if (itemView.isAttachedToWindow) {
            updateBubble()
        }
    }

    override fun bind(item: FeatureItem, onItemClick: (FeatureItem) -> Unit) {
        // The cast throws for any item that is not a TitleFeature, and the item's fields are not
        // read.
        item as FeatureItem.TitleFeature
        if (isBubbleShown) {
            bubbleController.updateBubble(bubbleMaterial)
        }
    }

    private fun updateBubble() {
        // The guard keeps repeated attaches from showing the bubble again until a detach resets
        // isBubbleShown.
        if (isBubbleAttached || isBubbleShown) return
        // The flag is set before the controller call, so the controller's lambda already sees the
        // bubble as shown.
        isBubbleShown = true
        bubbleController.updateBubble(bubbleMaterial)
        // isHovering decides whether the controller refreshes its material or clears its shown
        // records.
        if (isHovering) {
            bubbleController.refreshMaterial()
        } else {
            bubbleController.clearShownRecords()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
