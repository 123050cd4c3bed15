/*
 * Shows a promotional bubble for a material. updateBubble is the entry point: it sizes the bubble,
 * makes it transparent and starts the image load, which reports back through
 * BubbleImageLoadListener to onImageLoaded. onImageLoaded then picks an entrance: the count-down
 * style posts BubbleShowRunnable or shows the bubble at once, and the plain style posts
 * BubbleEnterAnimRunnable. The optional SolraNiaCountDownController is shared with the count-down
 * tasks. stopAnimations and showCountDownBubble bump its playGeneration and cancel its animator.
 * isReleased is checked first by updateBubble, onImageLoaded, refreshMaterial and
 * clearShownRecords.
 */
package com.ss.android.business.main.solrania

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.business.takephoto.viewmodel.SolraNiaViewModel
import com.ss.android.business.tiangong.custom.SolraNiaMaterial
import com.ss.android.business.tiangong.loader.SolraNiaActivityLoader
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.imageloader.image.ImageLoadScene
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.isVisible
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.bounceWhenPressedItem
import logging.Logger
import track.EventSink

class SolraNiaController(
    val bubble: View?,
    val image: SimpleDraweeView?,
    val viewModel: SolraNiaViewModel,
    val countDownController: SolraNiaCountDownController?,
    val inTabMode: () -> Boolean,
    val isPageVisible: () -> Boolean,
    val fixedWidthDp: Int?,
    val fixedHeightDp: Int?,
    val trackHandler: () -> EventSink
) {

    /**
     * Set by the first plain-style image load, so later loads only restore alpha instead of
     * posting another entrance runnable.
     */
    var isPendingShow = false
    var isHidden = false
    var isReleased = false

    /**
     * Bundles the nullable view references that create needs; the count-down views are only used
     * when all three are present.
     */
    data class ViewRefs(
        val bubble: View?,
        val image: SimpleDraweeView?,
        val countDownContainer: View?,
        val primary: TextView?,
        val secondary: TextView?,
        val fixedWidthDp: Int? = null,
        val fixedHeightDp: Int? = null,
    )

    companion object {
        const val NO_VALUE = 0

        fun create(
            viewRefs: ViewRefs,
            viewModel: SolraNiaViewModel,
            inTabMode: () -> Boolean,
            isPageVisible: () -> Boolean,
            trackHandler: () -> EventSink
        ): SolraNiaController {
            val container  = viewRefs.countDownContainer
            val primary = viewRefs.primary
            val secondary = viewRefs.secondary
            return SolraNiaController(
                viewRefs.bubble,
                viewRefs.image,
                viewModel,
                if (container != null && primary != null && secondary != null) {
                    SolraNiaCountDownController(container, primary, secondary)
                } else null,
                inTabMode,
                isPageVisible,
                viewRefs.fixedWidthDp,
                viewRefs.fixedHeightDp,
                trackHandler,
            )
        }

        /**
         * Same as create, with the tracking sink fixed to DefaultTrackHandler.
         */
        fun createDefault(
            viewRefs: ViewRefs,
            viewModel: SolraNiaViewModel,
            inTabMode: () -> Boolean,
            isPageVisible: () -> Boolean
        ): SolraNiaController = create(
            viewRefs,
            viewModel,
            inTabMode,
            isPageVisible,
            { DefaultTrackHandler }
        )
    }

    // Stops running bubble animations, resets the count-down display and cancels its pending refresh.
    fun stopAnimations() {
        bubble?.animate()?.cancel()
        bubble?.alpha = 1f
        countDownController?.let {
            // Bumping the generation makes any queued CountDownStepTask return without animating.
            it.playGeneration++
            it.animator?.cancel()
            it.animator = null
            it.updateClipBounds(false)
            // Rebinds the stored material so the display follows it after a roll is cancelled
            // partway through.
            it.material?.let { material -> it.bind(material) }
        }
        // Removes the pending countDownRunnable, which stops the refresh cycle until
        // scheduleRefresh is called again, for example by showCountDownBubble.
        countDownController?.let { it.handler.removeCallbacks(it.countDownRunnable) }
    }

    /**
     * Called by BubbleImageLoadListener after a successful load or after the default-icon
     * fallback. It attaches the press handling and reports exposure only when the page is visible,
     * then chooses the entrance by style.
     */
    fun onImageLoaded(v: View, material: SolraNiaMaterial) {
        if (isReleased) return

        val start = SystemClock.elapsedRealtime()
        Logger.d(
            "HBChain.Controller",
            "[DEBUG] onImageLoaded ts=$start activityId=${material.activityID} resourceId=${material.id} pageVisible=${isPageVisible()}"
        )

        if (!isReleased) v.bounceWhenPressedItem(BubbleClickListener(v, this, material))

        if (isPageVisible()) {
            viewModel.reportMaterialVisible(material)
            viewModel.reportIconExposure(material, trackHandler())
        }

        // A null isCountDownStyle counts as the plain style.
        val isCountDownStyle = material.isCountDownStyle == true

        if (isCountDownStyle) {

            if (!isPageVisible()) {
                showCountDownBubble(v, material)
                return
            }

            // The bubble stays transparent until the posted BubbleShowRunnable runs.
            v.alpha = 0f
            v.post(BubbleShowRunnable(this, v, material, start))
        } else {
            // The first plain-style load posts the entrance animation. Later loads only make the
            // bubble opaque again, because updateBubble sets alpha to 0 before each load.
            if (!isPendingShow) {
                isPendingShow = true
                v.post(BubbleEnterAnimRunnable(this))
            } else {
                bubble?.alpha = 1f
            }
        }
    }

    /**
     * Applies new or cleared material. A null or inactive material hides the bubble and resets the
     * count-down. Otherwise it binds or resets the count-down by style, sizes the bubble and
     * starts the image load. The bubble stays at alpha 0 until the listener calls back.
     */
    fun updateBubble(material: SolraNiaMaterial?) {
        if (isReleased) return

        Logger.d(
            "HBChain.Controller",
            "[DEBUG] onMaterial ts=${SystemClock.elapsedRealtime()} material=${material != null} active=${material?.isActive} activityId=${material?.activityID} resourceId=${material?.id}"
        )

        if (material == null || !material.isActive) {
            Logger.d(
                "HBChain.Controller",
                "[DEBUG] hideBubble viewVisible=${bubble?.let { bubble.isVisible() }} liveDataMaterial=${viewModel.bubbleData.value?.id}"
            )
            viewModel.immediateUpdate = false
            bubble?.hide()
            countDownController?.reset()
            return
        }

        if (material.isCountDownStyle == true) {
            countDownController?.bind(material)
        } else {
            countDownController?.reset()
        }

        val b = bubble ?: return
        val image = image

        // Without an image view there is nothing to load into, so the bubble is hidden and
        // immediateUpdate is set.
        if (image == null) {
            b.hide()
            viewModel.immediateUpdate = true
            return
        }

        // 设置bubble宽高
        if (fixedHeightDp != null) {
            val targetHeight = UIUtils.dip2Px(BaseApplication.instance, fixedHeightDp.toFloat()).toInt()
            b.layoutParams.width = when {
                fixedWidthDp != null -> UIUtils.dip2Px(BaseApplication.instance, fixedWidthDp.toFloat()).toInt()
                material.imageWidth > 0 && material.imageHeight > 0 ->
                    targetHeight * material.imageWidth / material.imageHeight
                // Only reached when the image has no size; a non-positive current width such as
                // MATCH_PARENT or WRAP_CONTENT falls through to the square.
                b.layoutParams.width > 0 -> b.layoutParams.width
                else -> targetHeight
            }
            b.layoutParams.height = targetHeight
        } else {
            val context = b.context
            // The width cap is half the screen width minus 40 dp.
            val maxScreenWidthVLQ = ScreenUtils.getScreenWidth(context) / 2
            val maxScreenWidth = maxScreenWidthVLQ - UIUtils.dip2Px(BaseApplication.instance, 40f).toInt()
            val isTabMode = inTabMode()
            // Landscape means the image width in px is above the cap; the second check rules out a
            // zero width.
            val isLandscape =
                UIUtils.dip2Px(BaseApplication.instance, material.imageWidth.toFloat()).toInt() > maxScreenWidth &&
                    UIUtils.dip2Px(BaseApplication.instance, material.imageWidth.toFloat()).toInt() > 0
            // In tab mode, an image that is too wide is scaled down to the cap and keeps its
            // ratio. For example, a 500 px cap and a 1000x300 px image give 500x150.
            if (isTabMode && isLandscape) {
                b.layoutParams.height =
                    UIUtils.dip2Px(BaseApplication.instance, material.imageHeight.toFloat()).toInt() * maxScreenWidth /
                        UIUtils.dip2Px(BaseApplication.instance, material.imageWidth.toFloat()).toInt()
                b.layoutParams.width = maxScreenWidth
            } else {
                // In all other cases the bubble takes the image's own dp size converted to px,
                // with no cap.
                b.layoutParams.height = UIUtils.dip2Px(BaseApplication.instance, material.imageHeight.toFloat()).toInt()
                b.layoutParams.width = UIUtils.dip2Px(BaseApplication.instance, material.imageWidth.toFloat()).toInt()
            }
        }
        // Assigning the same params again makes the view request a layout with the new size.
        b.layoutParams = b.layoutParams

        b.show()
        // The bubble is made visible but stays transparent until onImageLoaded or the failure path
        // decides how it appears.
        b.alpha = 0f
        viewModel.immediateUpdate = false

        val start = SystemClock.elapsedRealtime()
        Logger.d(
            "HBChain.Controller",
            "[DEBUG] showBubble loadStart ts=$start activityId=${material.activityID} resourceId=${material.id} url=${material.imageUrl}"
        )

        // The listener receives this call's start time along with both views, and it either calls
        // onImageLoaded or hides the bubble.
        ImageLoadHelper.loadImage(
            targetView = image,
            url = material.imageUrl ?: "",
            scene = ImageLoadScene.TIANGONG_BUBBLE.sceneName,
            listener = BubbleImageLoadListener(this, start, material, b, image),
            autoPlayAnimations = true
        )
    }

    /** Stops the bubble's animations and count-down and hides it. */
    fun dismiss() {
        stopAnimations()
        bubble?.hide()
    }

    /**
     * Empties viewModel.reportedIds; does nothing after release.
     */
    fun clearShownRecords() {
        if (isReleased) return
        viewModel.reportedIds.clear()
    }

    /**
     * Does nothing unless the bubble is visible. When it is, it reports the current bubble
     * material again, then preloads whatever material the loader's live data holds.
     */
    fun refreshMaterial() {
        if (isReleased) return
        val visible = bubble?.isVisible() ?: false
        if (visible) {
            val material = viewModel.bubbleData.value
            if (material != null) {
                viewModel.reportMaterialVisible(material)
                viewModel.reportIconExposure(material, trackHandler())
            }
            
            SolraNiaActivityLoader.materialLiveData.value?.let { 
                SolraNiaActivityLoader.preloadMaterial(it)
            }
        }
    }

    /**
     * Shows a count-down bubble straight away, with no posted entrance. It cancels the view's
     * fade, makes it opaque and invalidates queued step tasks, then binds the material and
     * schedules the refresh. onImageLoaded uses it when the page is not visible.
     */
    fun showCountDownBubble(view: View, material: SolraNiaMaterial) {
        view.animate().cancel()
        view.alpha = 1f
        countDownController?.let {
            it.playGeneration++
            it.animator?.cancel()
            it.animator = null
            it.updateClipBounds(false)
            it.bind(material)
            // CountDownRefreshTask calls this same method at the end of each run that does not
            // stop the cycle.
            it.scheduleRefresh(material)
        }
    }

}
