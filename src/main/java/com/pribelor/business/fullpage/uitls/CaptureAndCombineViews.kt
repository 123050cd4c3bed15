/*
 * Builds one shareable bitmap by stacking a header view inflated here, the given stem view, the
 * answer view and an inflated footer view, top to bottom. It then reports timing and outcome to a
 * stability event. The header and footer are measured to the screen width and laid out here before
 * capture. Any exception during capture or combining is reported with success 0, and the function
 * returns null. On success the event carries the final height and the bitmap is returned.
 */
package com.pribelor.business.fullpage.uitls

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.commonbusiness.context.track.EventTracker
import logging.Logger
import com.pribelor.business.fullpage.uitls.CombineViewUtils as BitmapUtils

// 封装图片截屏逻辑
internal fun captureAndCombineViews(context: Context, stemView: View, answerHeight: Int, answerView:View, shareSource: String): Bitmap? {
    val startTime = System.currentTimeMillis()
    // Stays -1 in the failure report when the error occurs before the combined bitmap's height is
    // read.
    var imageHeight = -1
    try {
        val headerView = LayoutInflater.from(context).inflate(R.layout.fullpage_screen_shot_header_view, null)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY)
        // An UNSPECIFIED height lets the header take its natural height at exactly the screen
        // width.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        headerView.measure(widthSpec, heightSpec)
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
        val headerViewBitmap = BitmapUtils.captureViewBitmap(headerView.height, headerView)
        val stemViewBitmap = BitmapUtils.captureViewBitmap(stemView.height, stemView)
        // A positive answerHeight is padded by 70dp in pixels; zero or negative falls back to the
        // measured height. Example: answerHeight 1000 at density 3 gives 1000 + 210 = 1210.
        val actualbViewHeight = if (answerHeight <= 0) answerView.measuredHeight else answerHeight + UIUtils.dip2Px(BaseApplication.getAppContext(), 70f).toInt()
        val answersViewBitmap = BitmapUtils.captureViewBitmap(actualbViewHeight, answerView)
        val footerView = LayoutInflater.from(context).inflate(R.layout.fullpage_screen_shot_footer_view, null)
        val footerWidthSpec = View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY)
        val footerHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        footerView.measure(footerWidthSpec, footerHeightSpec)
        footerView.layout(0, 0, footerView.measuredWidth, footerView.measuredHeight)
        val fotterViewBitmap = BitmapUtils.captureViewBitmap(footerView.height, footerView)


        // The argument order sets the stacking order in the output image.
        val finalBitmap = BitmapUtils.combineBitmapsVertically(
            headerViewBitmap,
            stemViewBitmap,
            answersViewBitmap,
            fotterViewBitmap
        )
        val duration = System.currentTimeMillis() - startTime
        imageHeight = finalBitmap.height

        val params = LogParams()
        params.put("type", "share_screen_shot_image_combine")
        params.put("duration", duration)
        params.put("success", 1)
        params.put("share_source", shareSource)
        params.put("height", imageHeight)
        EventTracker.logEventWithParams("dev_feature_stability", params, false)
        Logger.d(tag = "CombineViewUtils", msg = "captureAndCombineViews, image height: ${finalBitmap.height}, duration: $duration")
        return finalBitmap
    } catch (e: Exception) {
        // 上报错误事件
        val duration = System.currentTimeMillis() - startTime

        // Mirrors the success report, but with success 0 and the exception message, which may be
        // null.
        val params = LogParams()
        params.put("type", "share_screen_shot_image_combine")
        params.put("duration", duration)
        params.put("success", 0)
        params.put("error_message", e.message)
        params.put("share_source", shareSource)
        params.put("height", imageHeight)
        EventTracker.logEventWithParams("dev_feature_stability", params, false)
    }
    // Reached only after the catch block has reported the failure.
    return null
}
