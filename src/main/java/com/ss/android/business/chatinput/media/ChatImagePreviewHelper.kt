/*
 * Builds preview images from chat input attachments and opens a multi-image preview at the chosen
 * attachment. It returns false without opening anything when that attachment has no usable
 * address. The optional dismiss callback is wrapped in a preview listener that ignores every other
 * event; with no callback, no listener is passed.
 */
package com.ss.android.business.chatinput.media

import android.content.Context
import android.widget.FrameLayout
import app.chatinput.config.ChatInputAttachment
import com.pribelor.common.business.utility.imagepreview.ImagePreviewLauncher
import com.lxj.xpopup.core.BasePopupView
import com.ss.android.ui_standard.preview.PreviewViewCallback
import preimage.PreImage

object ChatImagePreviewHelper {

    /**
     * 打开图片预览，返回是否成功进入预览态。
     * 成功后由底层在预览 Dialog dismiss 时通知 onDismissed。
     */
    @JvmOverloads
    fun showImagePreview(
        context: Context,
        attachments: List<ChatInputAttachment>,
        defaultIndex: Int = 0,
        onDismissed: (() -> Unit)? = null,
    ): Boolean {
        // 跳过没有可用地址的附件，并修正索引。
        val initValueList = attachments.mapIndexedNotNull { index, attachment ->
            val url = attachment.uri?.toString()
                ?: attachment.localPath?.takeIf(String::isNotBlank)
                ?: attachment.resourceUrl?.takeIf(String::isNotBlank)
            // The original index is kept so defaultIndex can be mapped onto the filtered list.
            // Sources are tried in the order uri, localPath, resourceUrl, and blank paths are
            // skipped.
            url?.let { index to PreImage(highUri = it) }
        }
        // The original index is matched, not the position: for [a without address, b, c] with
        // defaultIndex 2 the pairs are (1,b),(2,c), so safeDefaultIndex is 1, while defaultIndex 0
        // gives -1.
        val safeDefaultIndex = initValueList.indexOfFirst { it.first == defaultIndex }
        // An empty list, an out-of-range defaultIndex or a skipped target all end here, before the
        // launcher is called, so onDismissed is never invoked in these cases.
        if (safeDefaultIndex < 0) return false
        val viewCallback = onDismissed?.let {
            object : PreviewViewCallback {
                override fun onPageSelected(position: Int) {}
                override fun onPageChanged(position: Int) {}
                override fun onItemClicked(position: Int) {}
                override fun onDismiss() { it.invoke() }
                override fun onImageSaved(url: String) {}
                override fun onPopupShown(popView: BasePopupView) {}
                override fun onDestroy() {}
                override fun onContainerReady(rootView: FrameLayout) {}
            }
        }

        ImagePreviewLauncher.showMultiPreviewWithActions(
            context = context,
            urls = initValueList.map { it.second },
            initIndex = safeDefaultIndex,
            previewEventListener = viewCallback,
        )
        // True is returned as soon as the launcher call returns; the launcher gives back no result
        // that is checked here.
        return true
    }
}
