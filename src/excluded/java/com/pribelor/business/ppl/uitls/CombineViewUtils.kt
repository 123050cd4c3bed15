/*
 * Builds one tall share screenshot from four stacked sections: a header and a footer inflated from
 * layouts, plus the caller's question-stem and answer views. The header and footer are detached
 * views, so each is measured at the screen width and laid out before capture. Each view is passed
 * with a height to captureView. The four results go to combineBitmapsVertically in the order
 * header, stem, answer, footer. Every run sends one "dev_feature_stability" event whether it
 * succeeds or fails, and the function returns null on any exception.
 */
package com.pribelor.business.ppl.uitls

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

object CombineViewUtils {
    suspend fun captureAndCombineViews(
        context: Context,
        stemView: View,
        answerHeight: Int,
        answerView: View,
        shareSource: String
    ): Bitmap? {
        // The start time feeds the duration field of both the success event and the failure event.
        val start = System.currentTimeMillis()
        var duration = 0L
        // Stays -1 in the failure event when the exception happens before the combined bitmap
        // exists.
        var imageHeight = -1
        try {
            val headerView =
                LayoutInflater.from(context).inflate(R.layout.screen_shot_header_view, null)

            // A view inflated with a null parent has zero width and height until it is measured
            // and laid out. The width is fixed to the screen width and the height is unspecified,
            // so it takes whatever height its content needs.
            headerView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    context.resources.displayMetrics.widthPixels,
                    View.MeasureSpec.EXACTLY,
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            headerView.layout(
                0,
                0,
                headerView.measuredWidth,
                headerView.measuredHeight,
            )
            // After layout, height equals measuredHeight.
            val headerBitmap = captureView(
                headerView.height,
                headerView
            )
            // The stem view is captured at its current on-screen height, with no new measuring.
            val stemBitmap = captureView(stemView.height, stemView)
            // When answerHeight is zero or negative, the answer view's last measuredHeight is
            // used. Otherwise 70 dp is added in pixels, truncated to an Int. For example, at
            // density 3.0, 70 dp is 210 px, so an answerHeight of 1000 becomes 1210.
            val answerBitmapHeight = if (answerHeight <= 0) {
                answerView.measuredHeight
            } else {
                answerHeight.plus(
                    UIUtils.dip2Px(
                        BaseApplication.getInstance(),
                        70f
                    )
                        .toInt()
                )
            }
            val answerBitmap = captureView(answerBitmapHeight, answerView)

            val inflater = LayoutInflater.from(context)
            val footerView = inflater.inflate(R.layout.screen_shot_footer_view, null)
            footerView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    context.resources.displayMetrics.widthPixels,
                    View.MeasureSpec.EXACTLY,
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            footerView.layout(
                0,
                0,
                footerView.measuredWidth,
                footerView.measuredHeight,
            )
            val footerBitmap = captureView(
                footerView.height,
                footerView
            )

            val combinedBitmap =
                combineBitmapsVertically(headerBitmap, stemBitmap, answerBitmap, footerBitmap)
            // Duration covers inflation, every capture and the combine step, but not the event
            // logging after it.
            duration = System.currentTimeMillis() - start
            imageHeight = combinedBitmap.height
            EventTracker.logEventWithParams(
                "dev_feature_stability",
                LogParams().apply {
                    put("type", "share_screen_shot_image_combine")
                    put("duration", duration)
                    put("success", 1)
                    put("share_source", shareSource)
                    put("height", imageHeight)
                },
                false
            )

            Logger.d("CombineViewUtils", "captureAndCombineViews, image height: ${combinedBitmap.height}, duration: $duration")
            return combinedBitmap
        } catch (e: Exception) {
            duration = System.currentTimeMillis() - start
            EventTracker.logEventWithParams(
                "dev_feature_stability",
                LogParams().apply {
                    put("type", "share_screen_shot_image_combine")
                    put("duration", duration)
                    put("success", 0)
                    put("error_message", e.message)
                    put("share_source", shareSource)
                    put("height", imageHeight)
                },
                false
            )
            return null
        }
    }
}
