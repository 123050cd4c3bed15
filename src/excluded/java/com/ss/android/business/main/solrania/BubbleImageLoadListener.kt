package com.ss.android.business.main.solrania

import android.os.SystemClock
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.business.tiangong.custom.SolraNiaMaterial
import com.ss.android.common.imageloader.image.ImageLoadListener
import com.ss.android.common.utility.extension.hide
import com.facebook.imagepipeline.image.ImageInfo
import logging.Logger

/**
 * Bridges image loading to the controller. Every callback does nothing once the controller is
 * released.
 */
class BubbleImageLoadListener(
    private val controller: SolraNiaController,
    private val start: Long,
    private val material: SolraNiaMaterial,
    private val bubble: View,
    private val image: SimpleDraweeView,
) : ImageLoadListener {
    override fun onError(msg: String) {
        if (controller.isReleased) return
        val now = SystemClock.elapsedRealtime()
        Logger.d(
            "HBChain.Controller",
            "[DEBUG] showBubble loadFailed ts=$now cost=${now - start} activityId=${material.activityID} resourceId=${material.id} msg=$msg useDefault=${material.useDefaultIcon}"
        )
        // With useDefaultIcon, a failed load falls back to the bundled drawable and continues as
        // if loaded. Otherwise the bubble stays hidden and immediateUpdate is set.
        if (material.useDefaultIcon == true) {
            image.setActualImageResource(R.drawable.ic_solrania_countdown_default)
            controller.onImageLoaded(bubble, material)
        } else {
            bubble.hide()
            controller.viewModel.immediateUpdate = true
        }
    }

    override fun onComplete() {
        if (controller.isReleased) return
        val now = SystemClock.elapsedRealtime()
        Logger.d(
            "HBChain.Controller",
            "[DEBUG] showBubble loadSuccess ts=$now cost=${now - start} activityId=${material.activityID} resourceId=${material.id}"
        )
        controller.onImageLoaded(bubble, material)
    }

    override fun onImageReady(image: ImageInfo) {
        // no-op
    }
}
