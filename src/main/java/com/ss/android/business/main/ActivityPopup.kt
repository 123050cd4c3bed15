/*
 * Shows a full-screen popup over the given activity that displays a floating material image, sized
 * from the image's own dimensions, with a looping loading animation in front of it. The
 * constructor builds and wires the whole view, and the open-page action and click tracking run
 * from its click handlers. showAtLocation reports an impression to the service and to analytics,
 * but only once the window is actually showing. Both tracking paths tag events with item_type
 * activity_popup and the material id.
 */
package com.ss.android.business.main

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.common.track.CommonEventTracker
import com.welsato.h.bmw.proto.Model_Bmw
import com.welsato.h.bmw.proto.PB_Bmw
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.business.pop.OpenMaterialLinkRunnable
import com.ss.android.business.tiangong.custom.FloatingMaterial
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.commonbusiness.context.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import popup.DismissDialogEvent
import ui.click.setOnClickBlock

class ActivityPopup(
    private val activity: BaseActivity,
    private val data: FloatingMaterial,
    openPage: OpenMaterialLinkRunnable
) : PopupWindow() {

    /**
     * Run when the loaded image is tapped, before the click is tracked.
     */
    private val openPageAction: Runnable = openPage

    private val logTag = "ActivityPopup"

    init {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.home_popup, null, false)
        val sdContent = contentView.findViewById<SimpleDraweeView>(R.id.sd_content)
        val ivClose = contentView.findViewById<ImageView>(R.id.iv_close)
        val loadingView = contentView.findViewById<View>(R.id.layoutLottieView)
        val lottieView = contentView.findViewById<LottieAnimationView>(R.id.lottieview)
        // The loop plays until something else changes the loading view, whose visibility also
        // gates image clicks below.
        lottieView.imageAssetsFolder = "global_loading/images"
        lottieView.setAnimation("global_loading/global_loading.json")
        lottieView.repeatCount = ValueAnimator.INFINITE
        lottieView.playAnimation()
        ivClose.setOnClickBlock {
            trackButtonClick("close")
            this.dismiss()
        }

        // Height-to-width ratio of the material image, 1.333 when the size is unknown
        val imageRatio = if (data.imageHeight == 0 || data.imageWidth == 0) 1.333 else {
            data.imageHeight.toDouble() / data.imageWidth.toDouble()
        }

        val screenWidth = UIUtils.getScreenWidth(activity)

        // The image spans the screen width minus a 48dp margin
        val imageWidth = screenWidth - UIUtils.dip2Px(BaseApplication.getAppContext(), 48f).toInt()
        // For example, 1080 px wide at density 3 gives 1080 - 144 = 936 px, and with the fallback
        // ratio a height of 1247.7, truncated to 1247 px.
        val imageHeight = imageWidth * imageRatio
        // When the view has no params yet, the fallback fills the width with -1 (MATCH_PARENT).
        val layoutParams = sdContent.layoutParams ?: FrameLayout.LayoutParams(-1, imageHeight.toInt())
        layoutParams.height = imageHeight.toInt()
        sdContent.layoutParams = layoutParams
        // The loading view gets the same computed height, so it covers exactly the image area.
        loadingView.layoutParams = FrameLayout.LayoutParams(-1, imageHeight.toInt())

        if(data.imageUrl.isNullOrEmpty()) this.dismiss()

        // The callback is handed the loading view, the image view and this popup.
        ImageLoadHelper.loadImage(
            sdContent,
            data.imageUrl.toString(),
            listener = ActivityPopupImageCallback(loadingView, sdContent, this),
            autoPlayAnimations = true
        )

        sdContent.setOnClickBlock {
            // Ignore clicks while the image is still loading
            if (loadingView.visibility == View.VISIBLE) {
                return@setOnClickBlock
            }
            openPageAction.run()
            trackButtonClick("enter")
            // The open action and the enter tracking run first, and the popup is dismissed 500 ms
            // later.
            it.postDelayed({ this.dismiss() }, 500)
        }

        apply {
            this@ActivityPopup.contentView = contentView
            isTouchable = true
            // -1 is MATCH_PARENT, so the transparent window covers the whole parent.
            width = -1
            height = -1
            // Lets the window extend past the screen edges rather than being clipped to them.
            isClippingEnabled = false
        }
    }

    /**
     * buttonType is either close or enter here, and the page names may be null when the activity
     * has no page info.
     */
    private fun trackButtonClick(buttonType: String) {
        CommonEventTracker.trackClick(
            activity,
            activity.fromPageInfo?.pageName,
            activity.currentPageInfo?.pageName,
            params = mapOf(
                "item_type" to "activity_popup",
                "button_type" to buttonType,
                "activity_id" to data.id
            )
        )
    }

    /**
     * The subscription's Disposable is not kept, which is why the CheckResult lint is suppressed.
     */
    @SuppressLint("CheckResult")
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // If super did not manage to show the window, neither the impression report nor the show
        // tracking is sent.
        if(!this.isShowing) {
            Logger.d(logTag, "popup not showing")
            return
        }
        val req = PB_Bmw.ReportEventReq()
        val event = Model_Bmw.TiangongEvent()
        event.eventType = Model_Bmw.TiangongEventType.TiangongEventType_MaterialImpression.value
        event.eventData = JSONObject().apply{
            put("id", data.id)
            put("metaKey", data.resourceKey)
        }.toString()
        req.event = event
        Pb_I_Service.reportEventRxJava(req)
            .subscribeOn(ThreadManager.backgroundScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                Logger.d(logTag, "report data result ${it.baseResp?.statusCode}")
            }, {
                Logger.error(logTag, "fetch data error ${it.message}")
            })

        CommonEventTracker.trackShow(
            activity,
            activity.fromPageInfo?.pageName,
            activity.currentPageInfo?.pageName,
            params = mapOf(
                "item_type" to "activity_popup",
                "activity_id" to data.id
            )
        )
    }

    /**
     * EventBus delivers this event on the main thread, and being sticky, also replays the most
     * recent event posted before registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDismissDialogEvent(event: DismissDialogEvent) {
        throw NullPointerException()
    }
}
