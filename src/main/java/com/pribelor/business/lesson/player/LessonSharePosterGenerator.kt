/*
 * Renders a fixed-size share poster bitmap with rounded corners for a lesson, and builds the
 * matching share text. generate first loads the cover through the image loader, suspending until
 * its callback resumes, and only then switches to Dispatchers.Default to draw. Drawing happens in
 * layers: the cover (center-cropped) or a placeholder, then an optional completed badge, then a
 * white footer with app icon, app name image and slogan. All layers are drawn inside one rounded
 * clip, so they share the same corners. buildShareText does not depend on the drawing and only
 * joins the text parts.
 */
package com.pribelor.business.lesson.player

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.imageloader.image.ImageLoadHelper
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal object LessonSharePosterGenerator {

    private const val posterWidth = 936
    /**
     * posterHeight rounds 545.1428 to 545 and coverHeight rounds 401.14285 to 401; coverHeight is
     * only the size requested from the loader.
     */
    private val posterHeight = 545.1428f.roundToInt()
    private val coverHeight = 401.14285f.roundToInt()
    private const val footerBackgroundColor = Color.WHITE
    private const val sloganTextColor = 0xFF646A77.toInt()
    private const val placeholderBackgroundColor = 0xFFF1F1F3.toInt()
    private const val placeholderTextColor = 0xFFB2B4BA.toInt()

    suspend fun generate(context: Context, payload: LessonSharePayload): Bitmap {
        // A null or blank imageUrl skips loading entirely, which leaves cover null and produces
        // the placeholder.
        val cover = payload.imageUrl
            ?.takeIf { it.isNotBlank() }
            ?.let { imageUrl -> loadCoverBitmap(context, imageUrl) }

        return withContext(Dispatchers.Default) {
            val appContext = context.applicationContext
            // footerTop stays unrounded, so the cover area is 936 by 401.14 while the footer fills
            // the rest down to 545.
            val footerTop = 401.14285f
            val footerCenterY = 473.14285f
            val posterRadius = 56f

            val posterBitmap = Bitmap.createBitmap(posterWidth, posterHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(posterBitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            val coverBounds = RectF(0f, 0f, posterWidth.toFloat(), footerTop)
            val posterPath = Path().apply {
                addRoundRect(
                    RectF(0f, 0f, posterWidth.toFloat(), posterHeight.toFloat()),
                    posterRadius,
                    posterRadius,
                    Path.Direction.CW
                )
            }

            canvas.save()
            // The clip gives every later draw the 56-pixel corner radius; the restore at the end
            // pairs with this save.
            canvas.clipPath(posterPath)

            // A recycled bitmap cannot be drawn, so it is handled like a missing cover.
            if (cover == null || cover.isRecycled) {
                paint.style = Paint.Style.FILL
                paint.color = placeholderBackgroundColor
                canvas.drawRect(coverBounds, paint)
                paint.color = placeholderTextColor
                paint.textSize = 72f
                paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                paint.textAlign = Paint.Align.CENTER
                canvas.drawText(
                    "AI",
                    coverBounds.centerX(),
                    coverBounds.centerY() - (paint.descent() + paint.ascent()) / 2f,
                    paint
                )
            } else {
                val srcRect = calculateCenterCropSrcRect(cover, coverBounds)
                canvas.drawBitmap(cover, srcRect, coverBounds, null)
            }

            // isCompleted is nullable, so both null and false leave out the badge; alpha 179 of
            // 255 makes it about 70% opaque.
            if (payload.isCompleted == true) {
                drawIcon(
                    context = appContext,
                    canvas = canvas,
                    drawableRes = R.drawable.lesson_ic_completed_badge,
                    x = 732f,
                    y = 207.14285f,
                    width = 200f,
                    height = 200f,
                    alpha = 179
                )
            }

            // The footer is drawn after the badge, so the badge's bottom edge (207.14 + 200 =
            // 407.14) is covered from 401.14 down.
            paint.style = Paint.Style.FILL
            paint.color = footerBackgroundColor
            canvas.drawRect(
                0f,
                footerTop,
                posterWidth.toFloat(),
                posterHeight.toFloat(),
                paint
            )

            val appIconSize = 43f
            // 451.64 + 43 / 2 = 473.14, which centers the icon on footerCenterY; the app name
            // image works out the same way (458.64 + 29 / 2).
            drawIcon(
                context = appContext,
                canvas = canvas,
                drawableRes = R.drawable.ui_standard_ic_share_footer_app_icon,
                x = 48f,
                y = 451.64285f,
                width = appIconSize,
                height = appIconSize,
                alpha = 255
            )

            val appNameWidth = 114f
            val appNameHeight = 29f
            drawIcon(
                context = appContext,
                canvas = canvas,
                drawableRes = R.drawable.ui_standard_ic_share_footer_app_name,
                x = 107f,
                y = 458.64285f,
                width = appNameWidth,
                height = appNameHeight,
                alpha = 255
            )

            // Right alignment at x 888 leaves a 48-pixel margin, matching the icon's left inset of
            // 48.
            paint.textAlign = Paint.Align.RIGHT
            paint.color = sloganTextColor
            paint.textSize = 33.46f
            paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            canvas.drawText(
                appContext.getString(R.string.image_share_footer_sologan),
                888f,
                footerCenterY - (paint.descent() + paint.ascent()) / 2f,
                paint
            )

            canvas.restore()

            posterBitmap
        }
    }

    fun buildShareText(payload: LessonSharePayload, shareLinkResult: LessonShareLinkResult): String {
        // Parts are kept in this order, trimmed, and dropped when null or blank; if all are
        // dropped, the result is an empty string.
        return listOf(
            shareLinkResult.title,
            payload.title,
            shareLinkResult.sharePageUrl
        ).mapNotNull { part ->
            part?.trim()?.takeIf { it.isNotEmpty() }
        }.joinToString(separator = "\n")
    }

    private suspend fun loadCoverBitmap(context: Context, imageUrl: String): Bitmap? {
        // Suspends until the callback resumes the continuation; the continuation is cancellable,
        // so cancelling the caller also ends the wait.
        return suspendCancellableCoroutine { continuation ->
            ImageLoadHelper.fetchBitmap(
                context,
                imageUrl,
                posterWidth,
                coverHeight,
                "ai_lesson_share_poster",
                "",
                "",
                // Resumes at most once, even if the loader reports more than once.
                PosterImageLoadCallback(kotlin.jvm.internal.Ref.BooleanRef(), continuation)
            )
        }
    }

    private fun drawIcon(
        context: Context,
        canvas: Canvas,
        drawableRes: Int,
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        alpha: Int
    ) {
        // mutate gives this drawable its own state, so setting alpha does not change other users
        // of the same resource; a missing drawable is skipped without drawing anything.
        ContextCompat.getDrawable(context, drawableRes)?.mutate()?.apply {
            this.alpha = alpha
            // Bounds are rounded per edge; for x 48 and width 43, the icon spans pixels 48 to 91.
            setBounds(
                x.roundToInt(),
                y.roundToInt(),
                (x + width).roundToInt(),
                (y + height).roundToInt()
            )
            draw(canvas)
        }
    }

    /**
     * Picks the centered part of the bitmap that has the destination's aspect ratio; for example,
     * a 1000 by 1000 bitmap against a ratio of 936 / 401.14 ≈ 2.333 gives a height of 428, a top
     * of 286 and the rectangle (0, 286, 1000, 714).
     */
    private fun calculateCenterCropSrcRect(bitmap: Bitmap, destRect: RectF): Rect {
        val bitmapRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
        val destRatio = destRect.width() / destRect.height()

        // A bitmap that is wider than the destination keeps its full height and trims equal
        // amounts from the left and right; otherwise it keeps its full width and trims from the
        // top and bottom.
        return if (bitmapRatio > destRatio) {
            val targetWidth = (bitmap.height * destRatio).toInt()
            val left = (bitmap.width - targetWidth) / 2
            Rect(left, 0, left + targetWidth, bitmap.height)
        } else {
            val targetHeight = (bitmap.width / destRatio).toInt()
            val top = (bitmap.height - targetHeight) / 2
            Rect(0, top, bitmap.width, top + targetHeight)
        }
    }
}
