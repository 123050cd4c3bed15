/*
 * Binds a shortcut chip: bind sets the key and name, shows a background image only for the active
 * study-mode shortcut, picks a local icon by active state or else loads the remote icon, and
 * attaches a press-bounce handler that routes clicks through ItemClickHandler.
 */
package com.pribelor.business.ppl.input

import app.ui.binding2.GradientAvatarBinding
import com.bytedance.common.utility.UIUtils
import com.pribelor.common.business.utility.input.copilot.PbShortcutKeyType
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.pribelor.common.business.utility.tosimage.convertImage
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.visible
import com.ss.android.ui_standard.bounceWhenPressed
import feed.list.ListFeedAdapter

class ShortcutViewHolder(
    val binding: GradientAvatarBinding,
    val listener: () -> ShortcutAdapter.ItemClickListener?
) : ListFeedAdapter.DiffViewHolder(binding.root) {

    override fun bind(data: ListFeedAdapter.DiffItem) {
        val item = data as? ShortCutState.ShortCut ?: return
        itemView.tag = item.key
        binding.shortcutName.text = item.name

        val activeBackgroundRes = item.activeBackgroundRes

        // All three conditions must hold; otherwise the background is hidden, which also clears it
        // on a recycled holder.
        if (item.key == PbShortcutKeyType.STUDY_MODE.key
            && item.isActive
            && activeBackgroundRes != null
        ) {
            binding.shortcutActiveBg.setImageResource(activeBackgroundRes)
            binding.shortcutActiveBg.visible()
        } else {
            binding.shortcutActiveBg.gone()
        }
        binding.root.invalidate()

        // An active item with no active icon falls back to localIconRes; if both are null, the
        // remote icon path runs.
        val iconRes = if (item.isActive) {
            item.activeLocalIconRes ?: item.localIconRes
        } else {
            item.localIconRes
        }

        // A local icon resource takes precedence over the remote image
        if (iconRes != null) {
            binding.shortcutIcon.gone()
            binding.shortcutLocalIcon.visible()
            binding.shortcutLocalIcon.setImageResource(iconRes)
        } else {
            binding.shortcutLocalIcon.gone()
            binding.shortcutIcon.visible()
            // Clears any image left from the holder's previous item before a new one is requested.
            binding.shortcutIcon.controller = null
            item.icon?.let {
                // Requests the image at 16dp converted to pixels; if convertImage returns null,
                // nothing is loaded and the view stays empty.
                val imageSize = UIUtils.dip2Px(BaseApplication.instance, 16f).toInt()
                convertImage(it, imageSize)?.let { preImage ->
                    ImageLoadHelper.loadPreImage(binding.shortcutIcon, preImage)
                }
            }
        }

        binding.root.bounceWhenPressed(ItemClickHandler(this, data))
    }
}
