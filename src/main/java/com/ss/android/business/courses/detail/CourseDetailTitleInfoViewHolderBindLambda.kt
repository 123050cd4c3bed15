/*
 * A suspend callable that loads the author's head portrait from its URL on the IO dispatcher and
 * decodes it into a bitmap. It then shows the bitmap as a rounded, anti-aliased drawable in the
 * holder's avatar ImageView. The view is touched only after withContext returns, on the caller's
 * dispatcher.
 */
package com.ss.android.business.courses.detail

import com.renvenia.android.h.intelligence.R
import android.graphics.BitmapFactory
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import app.platform.common.business.courses.data.CourseDetailTitleInfo
import app.main.core.business.courses.detail.CourseDetailTitleInfoViewHolder
import logging.AppLogger

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CourseDetailTitleInfoViewHolderBindLambda(
        private val info: CourseDetailTitleInfo,
        private val holder: CourseDetailTitleInfoViewHolder) {
    suspend operator fun invoke() {
        val bitMap = withContext(Dispatchers.IO) {
            try {
                // use closes the stream even if decoding throws, and a stream that decodes to
                // nothing gives null.
                URL(info.author.headPortrait).openStream().use { input ->
                    BitmapFactory.decodeStream(input)
                }
            } catch (e: Exception) {
                // Any network or decode failure is logged and turned into null, so the avatar is
                // left unchanged.
                AppLogger.logger.d("uriToBitmap Exception: $e")
                null
            }
        }
        bitMap?.let { bitmap ->
            val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(holder.itemView.resources, bitmap)
            // The radius is in pixels and is not scaled by screen density.
            roundedBitmapDrawable.cornerRadius = 48f
            roundedBitmapDrawable.setAntiAlias(true)
            (holder.findCachedViewById(R.id.avatar) as ImageView).setImageDrawable(roundedBitmapDrawable)
        }
    }
}
