/*
 * Builds image URLs from a storage key, a domain and a URL template, and carries the key, size,
 * domains and templates across Parcels. getImageUrl and getFullUrl return keys that already start
 * with http unchanged. Otherwise getDomain picks a listed domain or falls back to getHost, and the
 * Raw or Scale template is appended, with the Scale placeholders replaced by computed sizes.
 * cropBitmap maps a region given in the declared image coordinates onto a loaded bitmap, and
 * loadChartBitmaps uses it to cut one bitmap per chart. writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.ss.android.service.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.bytedance.common.utility.UIUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.model_question.proto.MODEL_QUESTION.Chart
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.image.BitmapLoadListener
import com.ss.android.ui_standard.imageview.AutoSizeDraweeView
import platform.shared.base.env.channel.meta.ChannelCache
import com.ss.android.common.utility.utils.ChannelProperties
import platform.shared.base.image.loader.ImageLoader
import logging.AppLogger

/**
 * tosKey is either a full URL or a path appended after the domain; an imageWidth or imageHeight of
 * 0 means the size is unknown and scaling is skipped.
 */
class TosImage(
    val tosKey: String = "",
    val imageWidth: Int = 0,
    val imageHeight: Int = 0,
    val domainList: List<String>? = listOf(),
    val templates: Map<String, String> = mapOf()
) : Parcelable, AutoSizeDraweeView.FormatUrl {

    /**
     * Reads fields in the order writeToParcel writes them: key, width, height, domain list, then a
     * count followed by that many key/value pairs, with null strings turned into empty ones.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList(),
        mutableMapOf<String, String>().apply {
            val size = parcel.readInt()
            repeat(size) {
                put(parcel.readString().orEmpty(), parcel.readString().orEmpty())
            }
        }
    )

    /**
     * Uses the "Raw" entry of templates when present, otherwise a default chosen by whether tosKey
     * contains "boe".
     */
    private val rawTemplate = templates["Raw"] ?: if (tosKey.contains("boe")) {
        "~tplv-quunp2dr1y-image.image"
    } else {
        "~tplv-ejcjvp0zxf-image.image"
    }
    /**
     * The literal words resizeWidth and resizeHeight in this template are placeholders that
     * getImageUrl and getFullUrl replace with numbers.
     */
    private val scaleTemplate = templates["Scale"] ?: if (tosKey.contains("boe")) {
        "~tplv-quunp2dr1y-scale:resizeWidth:resizeHeight.image"
    } else {
        "~tplv-ejcjvp0zxf-scale:resizeWidth:resizeHeight.image"
    }

    companion object CREATOR : Parcelable.Creator<TosImage> {
        override fun createFromParcel(parcel: Parcel): TosImage {
            return TosImage(parcel)
        }

        override fun newArray(size: Int): Array<TosImage?> {
            return arrayOfNulls(size)
        }

        /**
         * Returns the first host only when the key contains "boe" and the channel is one of the
         * three listed names; every other key gets the second host.
         */
        private fun getHost(tosKey: String): String {
            var useBoeHost = false
            if (tosKey.contains("boe")) {
                val application = BaseApplication.Companion.getApplication()
                // The channel is read once and cached
                if (!ChannelCache.isInitialized) {
                    val channel = ChannelProperties.getInstance(application).getString("meta_channel", null)
                    ChannelCache.isTestChannel =
                        "local_test" == channel || "update" == channel || "ocr_edit" == channel
                    ChannelCache.isInitialized = true
                }
                if (ChannelCache.isTestChannel) {
                    useBoeHost = true
                }
            }
            return if (useBoeHost) {
                "p-boe.image-test.example"
            } else {
                "p16-ehi-va.image-cdn.example"
            }
        }
    }

    /**
     * The width defaults to the screen width and the height follows the declared aspect ratio,
     * e.g. a 1000x500 image with width 1080 gives 1080x540 (500*1080/1000). A width of 0 keeps the
     * declared size.
     */
    fun getImageUrl(width: Int = UIUtils.getScreenWidth(BaseApplication.Companion.getApplication())): String {
        return "".let {
            if (tosKey.startsWith("http") || tosKey.startsWith("https")) {
                AppLogger.d { "TosImage. url is $tosKey" }
                // This return leaves getImageUrl directly, so the log in also below runs only for
                // built URLs.
                return tosKey
            } else {
                val boeEnv = tosKey.contains("boe")
                val domain = getDomain()
                // Keys containing "boe" get plain http and all others get https.
                val baseUrl = if (boeEnv) {
                    "http://${domain}/${tosKey}"
                } else {
                    "https://${domain}/${tosKey}"
                }
                // Without both declared dimensions no aspect ratio exists, so the unscaled Raw
                // template is used.
                if (baseUrl.isNotEmpty() && imageWidth > 0 && imageHeight > 0) {
                    val resizeWidth = if (width == 0) imageWidth else width
                    val resizeHeight =
                        if (width == 0) imageHeight else imageHeight * resizeWidth / imageWidth

                    // Integer division can make the height 0, e.g. 1000x1 at width 500 gives
                    // 1*500/1000 = 0, and that case also falls back to Raw.
                    if (resizeWidth > 0 && resizeHeight > 0) {
                        "$baseUrl${
                            TextUtils.replace(
                                scaleTemplate,
                                arrayOf("resizeWidth", "resizeHeight"),
                                arrayOf("$resizeWidth", "$resizeHeight")
                            )
                        }"
                    } else {
                        "$baseUrl$rawTemplate"
                    }
                } else {
                    "$baseUrl$rawTemplate"
                }
            }

        }.also {
            AppLogger.d("TosImage", "TosImage, getImageUrl: $it")
        }
    }

    /**
     * Unlike getImageUrl, this scales to the declared size rather than the screen width, and keys
     * containing "boe" always get the Raw template.
     */
    fun getFullUrl(): String {
        return if (tosKey.startsWith("http") || tosKey.startsWith("https")) {
            AppLogger.d { "TosImage. url is $tosKey" }
            tosKey
        } else {
            val boeEnv = tosKey.contains("boe")
            val domain = getDomain()
            if (boeEnv) {
                "http://${domain}/${tosKey}$rawTemplate"
            } else {
                "https://${domain}/${tosKey}${
                TextUtils.replace(
                    scaleTemplate,
                    arrayOf("resizeWidth", "resizeHeight"),
                    arrayOf("$imageWidth", "$imageHeight")
                )
                }"
            }
        }
    }

    /**
     * Height is ignored, since getImageUrl derives it from width and the declared aspect ratio.
     */
    override fun format(width: Int, height: Int): String {
        return getImageUrl(width)
    }

    override fun toString(): String {
        return "tosKey: $tosKey imageWidth $imageWidth imageHeight $imageHeight domainList $domainList"
    }

    /**
     * With a non-empty list, each call picks a random domain, so two calls may return different
     * URLs for the same image.
     */
    fun getDomain(): String {
        return if (!domainList.isNullOrEmpty()) {
            domainList.randomOrNull() ?: "" // 随机
        } else {
            AppLogger.d { "domainList is Empty, tosKey is $tosKey" }
            getHost(tosKey)
        }
    }


    /**
     * Converts declared coordinates to source pixels by source.width / imageWidth, e.g. a 500 px
     * bitmap of a 1000 wide image gives ratio 0.5, so x=200, w=400 become 100 and 200. The output
     * is scaled to width x height, or shrunk to screen width when wider, e.g. width 2160 on a 1080
     * screen halves both sides.
     */
    fun cropBitmap(source: Bitmap, x: Int, y: Int, width: Int, height: Int): Bitmap {
        val ratio = source.width / this.imageWidth.toDouble()
        val scaleWidth = (width * ratio).toInt()
        val scaleHeight = (height * ratio).toInt()
        val scaleX = (x * ratio).toInt()
        val scaleY = (y * ratio).toInt()
        val screenWidth = UIUtils.getScreenWidth(BaseApplication.Companion.getApplication())

        val scaleRatio = if (width > screenWidth) {
            screenWidth / width.toDouble()
        } else {
            1.0
        }

        // An offset outside the bitmap resets to 0 rather than clamping to the edge.
        val normalizedX =
            if (scaleX < 0 || scaleX > source.width) {
                0
            } else {
                scaleX
            }

        val normalizedY =
            if (scaleY < 0 || scaleY > source.height) {
                0
            } else {
                scaleY
            }

        // Clips the region to the bitmap, e.g. x=400 with width 200 on a 500 px bitmap becomes
        // width 100.
        val normalizedWidth =
            if ((normalizedX + scaleWidth) > source.width) {
                source.width - normalizedX
            } else {
                scaleWidth
            }


        val normalizedHeight =
            if ((normalizedY + scaleHeight) > source.height) {
                source.height - normalizedY
            } else {
                scaleHeight
            }

        // When nothing is left to crop, the whole source is returned unscaled.
        return if (normalizedWidth <= 0 || normalizedHeight <= -0) {
            source
        } else {
            val bm = Bitmap.createBitmap(
                source,
                normalizedX,
                normalizedY,
                normalizedWidth,
                normalizedHeight
            )

            // The crop is resized back to the caller's requested size, so the output does not keep
            // the source pixel density.
            Bitmap
                .createScaledBitmap(
                    bm,
                    (width * scaleRatio).toInt(),
                    (height * scaleRatio).toInt(),
                    true
            )
        }
    }

    /**
     *
     * @return the view's width and height after resizing
     */
    fun resizeView(draweeView: SimpleDraweeView, maxWidth: Int, force: Boolean = false): Pair<Int, Int> {
        // Fits the view to maxWidth keeping the aspect ratio, e.g. 1200x800 at maxWidth 600
        // becomes 600x400; with imageWidth 0 the declared size, possibly 0x0, is applied. Params
        // are reassigned so the view picks up the change.
        val params = draweeView.layoutParams
        if (imageWidth > 0 && (imageWidth > maxWidth || force)) {
            params.width = maxWidth
            params.height = imageHeight * maxWidth / imageWidth
            draweeView.layoutParams = params
        } else {
            params.width = imageWidth
            params.height = imageHeight
            draweeView.layoutParams = params
        }
        return Pair(params.width, params.height)
    }

    /**
     * With empty charts the callback is never called; a null bitmap or a failed load gives an
     * empty list. Otherwise crops follow chart order.
     */
    @Suppress("unused")
    fun loadChartBitmaps(charts: List<Chart>, callback: (List<Bitmap>) -> Unit) {
        val bitmaps = mutableListOf<Bitmap>()
        if (charts.isNotEmpty()) {
            ImageLoader.loadBitmap(
                BaseApplication.Companion.getApplication(),
                this.getImageUrl(),
                object : BitmapLoadListener {
                    override fun onLoadSuccess(bitmap: Bitmap?) {
                        if (bitmap == null) {
                            callback.invoke(listOf())
                            return
                        }

                        charts.forEachIndexed { index, diagram ->
                            val x = diagram.x
                            val y = diagram.y
                            val width = diagram.w
                            val height = diagram.h
                            // Chart x, y, w and h are in declared image coordinates, and
                            // cropBitmap rescales them to the loaded bitmap, which was requested
                            // at screen width.
                            bitmaps += cropBitmap(bitmap, x, y, width, height)
                        }
                        callback.invoke(bitmaps)
                    }

                    override fun onLoadFailed(msg: String?) {
                        callback.invoke(listOf())
                    }
                }
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the template count before the pairs so the Parcel constructor knows how many pairs to
     * read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tosKey)
        dest.writeInt(imageWidth)
        dest.writeInt(imageHeight)
        dest.writeStringList(domainList)
        dest.writeInt(templates.size)
        for ((key, value) in templates) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }
}
