package com.ss.android.business.community.profile

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.base.image.load.ImageLoadHelper
import app.core.base.ui.res.R
import app.core.base.ui.util.ext.gone
import app.core.base.ui.util.ext.isVisible
import app.core.base.ui.util.ext.setOnClick
import app.core.base.ui.util.ext.setVisible
import app.core.base.ui.util.ext.visible
import app.core.base.widget.click.DebouncedClickListener
import app.core.community.res.R as CommunityR
import app.list.base.adapter.item.BaseItem
import app.list.base.adapter.item.holder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.service.model.TosImage
import com.ss.android.ui_standard.textview.LottieLoadingLayout

class BlockItemViewHolder(val view: View) : BaseViewHolder(view) {

    private val avatarView: SimpleDraweeView by lazy { view.findViewById(R.id.member_icon) }
    private val nameView: TextView by lazy { view.findViewById(R.id.member_name) }
    private val plusView: ImageView by lazy { view.findViewById(R.id.member_plus) }
    private val badgeView: SimpleDraweeView by lazy { view.findViewById(R.id.member_badge) }
    private val gradeView: TextView by lazy { view.findViewById(R.id.member_grade) }
    private val unBlock: View by lazy { view.findViewById(R.id.member_unlock) }
    private val loadingContainer: LottieLoadingLayout by lazy {
        view.findViewById(R.id.member_loading_container)
    }

    private var boundItem: BlockMemberItem? = null

    /**
     * Ignores taps while the spinner runs, and marks the item selected so a rebind restarts the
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
    /**
     * Both listeners read boundItem at click time, so one instance serves whichever item is bound
     * last.
     */
    private val itemClickListener = DebouncedClickListener {
        boundItem?.let {
            it.itemClickListener.invoke(it)
        }
    }

    override fun bind(baseItem: BaseItem<out Any>?, payloads: MutableList<Any>) {
        // A null item skips everything below, leaving the views and boundItem from the previous
        // bind.
        val model = baseItem as BlockMemberItem?
        super.bind(model, payloads)
        if (model != null) {
            boundItem = model
            // isSelected keeps the loading state across rebinds; an unselected item stops any
            // spinner left from recycling.
            if (model.isSelected) {
                loadingContainer.startLoading()
            } else {
                loadingContainer.stopLoading()
            }
            avatarView.setImageURI(model.avatar)
            nameView.text = model.nickName
            val gradeText = model.gradeText
            // An empty grade hides the label; otherwise the grade fills the localized template.
            if (gradeText.isEmpty()) {
                gone(gradeView)
            } else {
                visible(gradeView)
                val gradeContent = context.getString(R.string.community_author_grade)
                gradeView.text = String.format(gradeContent, gradeText)
            }
            unBlock.setOnClickListener(unBlockClickListener)
            view.setOnClickListener(itemClickListener)

            plusView.setVisible(model.userInfo.isVip())
            // showPlus runs on every bind, including payload rebinds, not once per item.
            if (plusView.isVisible()) {
                model.callback.showPlus(model)
            }
            // The plus click is wired even when the icon is hidden.
            plusView.setOnClick {
                model.callback.clickPlus(model)
            }

            // A badge level of zero or below hides the badge view.
            if (model.userInfo.getBadgeLevel() > 0) {
                visible(badgeView)
                val badgeImage = TosImage(model.userInfo.getBadgeIcon())
                val badgeUrl = badgeImage.getImageUrl()
                val placeholderRes = CommunityR.drawable.community_default_small
                val controllerBuilder = h.k.v.b.a.c.c()
                controllerBuilder.i = ImageLoadHelper.UrlLoadListener(badgeUrl, null)
                // The placeholder is applied only for a nonzero resource id.
                if (placeholderRes != 0) {
                    val hierarchy = badgeView.hierarchy
                    hierarchy.a(1, hierarchy.b.getDrawable(placeholderRes))
                }
                controllerBuilder.p = h.b.c.a.a.a(badgeUrl, controllerBuilder, badgeView)
                controllerBuilder.m = false
                badgeView.controller = controllerBuilder.build()
                badgeView.setOnClick {
                    model.callback.clickBadge(model)
                }
            } else {
                gone(badgeView)
            }
        }
    }
}
