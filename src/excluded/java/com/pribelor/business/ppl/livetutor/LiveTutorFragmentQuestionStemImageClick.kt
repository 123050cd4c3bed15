/*
 * Click handler for the question stem image: builds preview items from the page's images, opens a
 * preview popup anchored on the stem view, and logs an "expand_picture" event. Remote sources are
 * converted directly, local files become URLs, and entries with neither are dropped. The event is
 * logged on every click, including when there are no images or the popup fails to open.
 */
package com.pribelor.business.ppl.livetutor

import android.view.View
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.livetutor.preview.LiveTutorCustomImagePreView
import com.pribelor.common.business.utility.imagepreview.ImagePreViewActivityPageEventAdapter
import com.pribelor.common.business.utility.imagepreview.XPopImageLoaderImpl
import com.ss.android.common.utility.context.BaseApplication
import lib.base.app.preview.popup.listener.ImagePreviewListener
import lib.base.app.ui.image.model.ImagePreviewItem
import lib.base.app.ui.util.res.ResourceUtils
import lib.event.core.log.EventLogger
import lib.image.app.core.model.ext.toImageItem
import lib.live.app.tutor.page.LiveTutorImagePageEvent
import lib.live.app.tutor.page.preview.LiveTutorImageState
import lib.popup.core.config.ImagePreviewConfig
import lib.view.common.util.ViewUtils

class LiveTutorFragmentQuestionStemImageClick(private val fragment: LiveTutorFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val imageItems = fragment.pageData?.images?.mapNotNull {
            val imageSource = it.imageSource
            val localImageData = it.localImageData
            // A remote image source takes priority over local data when both are set.
            if (imageSource != null) {
                imageSource.toImageItem()
            } else if (ViewUtils.isNotEmpty(localImageData?.localImage)) {
                // Local images pass the same URL as both of the first two arguments and an aspect
                // ratio of -1 when none is recorded.
                ImagePreviewItem(
                    localImageData?.localImage?.let { path -> ViewUtils.toUrl(path) } ?: "",
                    localImageData?.localImage?.let { path -> ViewUtils.toUrl(path) } ?: "",
                    localImageData?.localImageAspectRatio ?: -1F
                )
            } else {
                null
            }
        }?.toList()
        // Null page data, no images, or images that all map to null skip the preview but not the
        // event logging below.
        if (!imageItems.isNullOrEmpty()) {
            // Every preview image animates from the same question stem view.
            val views = imageItems.map { fragment.binding?.questionStemImage }
            val pageEvent = LiveTutorImagePageEvent(fragment)
            val placeholder = ResourceUtils.getDrawable(R.drawable.bg_live_tutor_question_stem_preview)
            val adapter = ImagePreViewActivityPageEventAdapter(null, pageEvent)
            val imageLoader = XPopImageLoaderImpl()
            if (views.isNotEmpty()) {
                // Any exception while building or showing the popup, including the debug size
                // check, is captured by runCatching and the preview simply does not appear.
                runCatching {
                    if (BaseApplication.get().isDebug() && views.size != imageItems.size) {
                        throw IllegalStateException("views size must equals urls size ")
                    }
                    // views[0] is null when the fragment binding is gone, so the !! throws and the
                    // failure ends up in the runCatching result.
                    val context = views[0]?.context!!
                    val popup = LiveTutorCustomImagePreView(context, false)
                    popup.setListener(ImagePreviewListener(adapter))
                    // The stem view at index 0 is the source view the preview opens from.
                    popup.setSrcView(views[0], 0)
                    popup.showSaveButton = false
                    popup.urls = imageItems
                    popup.imageLoader = imageLoader
                    popup.longPressListener = popup
                    // Starts the preview at the first image.
                    popup.updateUrls(imageItems, 0)
                    popup.srcViewUpdateListener = LiveTutorImageState(false, views)
                    // Called only after urls, loader and the source view listener are in place.
                    popup.refreshState()
                    popup.showIndicator = false
                    popup.placeholderDrawable = placeholder
                    val config = ImagePreviewConfig()
                    // Back press closes the preview, while touches outside it do not.
                    config.dismissOnBackPressed = true
                    config.dismissOnTouchOutside = false
                    popup.popupConfig = config
                    popup.show()
                    popup
                }
            }
        }
        val eventTracker = fragment.eventTracker
        val roomId = fragment.viewModel.getRoomId()
        val pageData = fragment.pageData
        // Ids default to "0" as in the exit event, so both events carry the same three keys.
        EventLogger.log(
            page = eventTracker.fragment,
            eventName = "expand_picture",
            params = mapOf(
                "question_id" to (pageData?.questionId?.toString() ?: "0"),
                "solution_id" to (pageData?.solutionId?.toString() ?: "0"),
                "room_id" to roomId
            )
        )
    }

}
