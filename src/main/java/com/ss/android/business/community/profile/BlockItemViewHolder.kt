/*
 * Binds one blocked-member row, showing an avatar, a name, an optional grade label, a VIP plus
 * icon and a badge image. Clicks go back to the item's own listeners and callback. The two
 * debounced listeners are created once per holder and read boundItem, so they act on whichever
 * item was bound last. An unblock tap marks the item selected and starts the loader. Every bind
 * restarts or stops the loader from isSelected, so the spinner survives rebinding and recycling.
 */
package com.ss.android.business.community.profile

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.main.core.image.fresco.FrescoLoader.BadgeImageRequest
import app.support.image.drawee.helper.FragmentViewModelBridge
import com.facebook.drawee.backends.pipeline.Fresco
import com.renvenia.android.h.intelligence.R
import com.renvenia.android.h.intelligence.R as CommunityR
import com.ss.android.common.utility.extension.ViewExtensions.gone
import com.ss.android.common.utility.extension.isVisible
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.visible
import feed.holder.BaseViewHolder
import ui.click.DebouncedClickListener
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.service.model.TosImage
import com.ss.android.ui_standard.textview.LottieLoadingLayout

class BlockItemViewHolder(val view: View) : BaseViewHolder<BlockMemberItem>(view) {

    private val avatarView: SimpleDraweeView by lazy { view.findViewById(R.id.member_icon) }
    private val nameView: TextView by lazy { view.findViewById(R.id.member_name) }
    private val plusView: ImageView by lazy { view.findViewById(R.id.member_plus) }
    private val badgeView: SimpleDraweeView by lazy { view.findViewById(R.id.member_badge) }
    private val gradeView: TextView by lazy { view.findViewById(R.id.member_grade) }
    private val unBlock: View by lazy { view.findViewById(R.id.member_unlock) }
    private val loadingContainer: LottieLoadingLayout by lazy {
        view.findViewById(R.id.member_loading_container)
    }

    /**
     * Only a non-null bind updates this, so a null bind leaves the listeners pointing at the
     * previous item.
     */
    private var boundItem: BlockMemberItem? = null

    /**
     * Taps are ignored while the loader runs, so each loading cycle sends one unblock request.
     * isSelected is set before the listener runs, so a rebind during the request keeps the
     * spinner.
     */
    private val unBlockClickListener = DebouncedClickListener {
        if (!loadingContainer.isViewLoading()) {
            boundItem?.let {
                loadingContainer.startLoading()
                it.isSelected = true
                it.unBlockListener.invoke(it)
            }
        }
    }
    private val itemClickListener = DebouncedClickListener {
        boundItem?.let {
            it.itemClickListener.invoke(it)
        }
    }

    override fun bindWithPayloads(baseItem: BlockMemberItem?, payloads: List<Any>) {
        val model = baseItem
        super.bindWithPayloads(model, payloads)
        if (model != null) {
            boundItem = model
            // Recycled views carry the previous row's loader state, so it is reset from the model
            // on every bind.
            if (model.isSelected) {
                loadingContainer.startLoading()
            } else {
                loadingContainer.stopLoading()
            }
            avatarView.setImageURI(model.avatar)
            nameView.text = model.nickName
            val gradeText = model.gradeText
            // An empty grade hides the label; otherwise the grade fills the format string's
            // placeholder.
            if (gradeText.isEmpty()) {
                gone(gradeView)
            } else {
                gradeView.visible()
                val gradeContent = context.getString(R.string.community_author_grade)
                gradeView.text = String.format(gradeContent, gradeText)
            }
            unBlock.setOnClickListener(unBlockClickListener)
            view.setOnClickListener(itemClickListener)

            // showPlus is reported on every bind of a VIP row, including rebinds with payloads.
            plusView.setVisible(model.userInfo.isVip)
            if (plusView.isVisible()) {
                model.callback.showPlus(model)
            }
            // The plus listener is set even when the icon is hidden.
            plusView.setOnClickListener {
                model.callback.clickPlus(model)
            }

            // Only a positive badgeLevel shows the badge, which loads with a placeholder image and
            // a click callback.
            if (model.userInfo.badgeLevel > 0) {
                badgeView.visible()
                val badgeImage = TosImage(model.userInfo.badgeIcon)
                val badgeUrl = badgeImage.getImageUrl()
                val placeholderRes = CommunityR.drawable.community_default_small
                val controllerBuilder = Fresco.newDraweeControllerBuilder()
                controllerBuilder.setImageRequest(BadgeImageRequest(badgeUrl, null))
                if (placeholderRes != 0) {
                    val hierarchy = badgeView.hierarchy
                    hierarchy.setPlaceholderImage(placeholderRes)
                }
                // Handing Fresco an old controller lets it reuse that controller for this view
                // rather than start from scratch.
                controllerBuilder.setOldController(FragmentViewModelBridge.prepareController(badgeUrl, controllerBuilder, badgeView))
                controllerBuilder.setAutoPlayAnimations(false)
                badgeView.controller = controllerBuilder.build()
                badgeView.setOnClickListener {
                    model.callback.clickBadge(model)
                }
            } else {
                gone(badgeView)
            }
        }
    }
}
