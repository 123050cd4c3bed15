package com.ss.android.business.web.bridge

import android.widget.FrameLayout
import com.welsato.common.track.CommonEventTracker
import com.lxj.xpopup.core.BasePopupView
import com.ss.android.ui_standard.preview.PreviewViewCallback
import flutter.service.FlutterServiceDelegate

class PicturePreviewListener(extraParams: Map<String, String>?) : PreviewViewCallback {
    private val extraParams = extraParams
    /**
     * Captured at construction, so duration counts from listener creation rather than from
     * onContainerReady.
     */
    private val openTime = System.currentTimeMillis()
    override fun onContainerReady(rootView: FrameLayout) {
        //图片展示事件
        CommonEventTracker.trackEvent(eventName = "tutor_picture_show", params = extraParams)
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPopupShown(popView: BasePopupView) {
    }

    override fun onDismiss() {
        //页面关闭事件
        val panelOpenPopEventParams = mutableMapOf<String, Any>()
        // duration is put before extraParams, so an extra entry named "duration" overwrites it.
        panelOpenPopEventParams["duration"] = System.currentTimeMillis() - openTime
        extraParams?.let {
            panelOpenPopEventParams.putAll(extraParams)
        }
        CommonEventTracker.trackEvent(
            currentPageName = "tutor_picture_show", eventName = "return", params = panelOpenPopEventParams
        )
    }

    override fun onPageChanged(position: Int) {
    }

    override fun onItemClicked(position: Int) {
    }

    /**
     * A saved image opens its url through the Flutter service and is tracked as view_url.
     */
    override fun onImageSaved(url: String) {
        FlutterServiceDelegate.openUrl(url, null, false, null)
        CommonEventTracker.trackEvent(
            eventName = "view_url",
            currentPageName = "tutor_picture_show",
            params = extraParams
        )
    }

    override fun onDestroy() {
    }
}
