/*
 * Describes a stored chat image by its storage key, pixel size and candidate domains, and turns
 * that into display work. getImageUrl builds the download URL, taking the domain from domainList
 * or, when that is empty, from resolveDomain. cropImages loads that URL and passes each chart
 * rectangle through subBitmap. changeDraweeViewWidthAndHeight sizes a view from the same
 * dimensions. The only state shared between calls is the process-wide ChannelEnv flags that
 * resolveDomain reads and sets.
 */
package com.pribelor.business.solving.chat.legacy.model

import android.graphics.Bitmap
import com.bytedance.common.utility.UIUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.image.BitmapLoadListener
import lib.app.base.helper.flavor.meta.AppMetaData
import lib.app.base.helper.flavor.meta.ChannelEnv
import lib.app.base.info.log.LogAgent
import lib.app.base.net.image.bitmap.ImageLoader
import logging.Logger
import lib.common.trace.print.TraceLog
import java.io.Serializable

/**
 * Serializable so instances can be passed whole; every field is fixed at construction and no
 * method changes it.
 */
class ChatImage(
    val tosKey: String = "",
    val imageWidth: Int = 0,
    val imageHeight: Int = 0,
    val domainList: List<String>? = emptyList()
) : Serializable {

    fun changeDraweeViewWidthAndHeight(
        draweeView: SimpleDraweeView,
        limitViewMaxWidth: Int,
        forceViewMaxWidth: Boolean = false,
    ): Pair<Int, Int> {
        val imageLayoutParams = draweeView.layoutParams
        // Scales down only when the width is known and too wide, or when forced. For example,
        // 1200x800 with a limit of 600 gives 600x400, because height is limit * imageHeight /
        // imageWidth. The imageWidth > 0 check keeps that division from running on zero.
        if ((imageWidth > 0) && ((imageWidth > limitViewMaxWidth) || forceViewMaxWidth)) {
            imageLayoutParams.width = limitViewMaxWidth
            imageLayoutParams.height = (limitViewMaxWidth * imageHeight) / imageWidth
            draweeView.layoutParams = imageLayoutParams
        } else {
            // Otherwise the view takes the raw image size, so an image with unknown size (0) gets
            // a zero width.
            imageLayoutParams.width = imageWidth
            imageLayoutParams.height = imageHeight
            draweeView.layoutParams = imageLayoutParams
        }
        // Returns the size just applied, so callers can lay out around the view without reading
        // layoutParams again.
        return Pair(imageLayoutParams.width, imageLayoutParams.height)
    }

    /**
     * 裁剪 大图 获取 每个 Bitmap
     */
    fun cropImages(charts: List<MODEL_QUESTION.Chart>, callback: (bitmaps: List<Bitmap>) -> Unit) {
        val bitmaps = mutableListOf<Bitmap>()
        // With an empty chart list nothing is loaded and the callback is never invoked.
        if (charts.isNotEmpty()) {
            ImageLoader
                .loadBitmap(BaseApplication.appHolder.getApplication(), getImageUrl(), object : BitmapLoadListener {
                    override fun onLoadFailed(errorMsg: String?) {
                        callback(emptyList())
                    }

                    // The callback runs once per load, either with an empty list on failure or a
                    // null bitmap, or with one cropped bitmap per chart in chart order.
                    override fun onLoadSuccess(bitmap: Bitmap?) {
                        if (bitmap == null) {
                            callback(emptyList())
                            return
                        }
                        charts.forEachIndexed { _, chart ->
                            val x = chart.x
                            val y = chart.y
                            val w = chart.w
                            val h = chart.h
                            // Chart coordinates are in imageWidth units; subBitmap rescales them
                            // to the decoded bitmap's real width.
                            val chartBitmap = subBitmap(bitmap, x, y, w, h)
                            bitmaps.add(chartBitmap)
                        }
                        callback(bitmaps)
                    }

                })
        }
    }

    fun getImageUrl(viewWidth: Int = UIUtils.getScreenWidth(BaseApplication.appHolder.getApplication())): String {
        // Keys that are already full URLs are returned unchanged, without a domain or size suffix.
        if (tosKey.startsWith("http") || tosKey.startsWith("https")) {
            TraceLog.log("ChatImage. url is $tosKey")
            return tosKey
        }
        //boe(test)环境 or 正式环境(formal)
        val isBoe = tosKey.contains("boe")
        //firstDomain 取 domainList 中的第一个domain
        val firstDomain =
            if (domainList.isNullOrEmpty()) {
                LogAgent.instance.logger.d("domainList is Empty, tosKey is $tosKey")
                Logger.e("domainList is Empty, tosKey is $tosKey")
                resolveDomain(tosKey)
            } else {
                domainList?.first()
            }
        // A key containing "boe" gets an http scheme; any other key gets https.
        var imageUrl = "${if (isBoe) "http" else "https"}://$firstDomain/$tosKey"
        //获取扩展信息
        if (imageUrl.isNotEmpty() && imageWidth > 0 && imageHeight > 0) {
            val wSize = if (viewWidth == 0) imageWidth else viewWidth
            // Height keeps the aspect ratio at the requested width. For example, 2160x1440 at
            // viewWidth 1080 gives 1080:720 appended after the scale template.
            val hSize = if (viewWidth == 0) imageHeight else (viewWidth * imageHeight / imageWidth)
            if (wSize > 0 && hSize > 0) {
                imageUrl += if (isBoe) {
                    "$SCALE_TEMPLATE_BOE:$wSize:$hSize.image"
                } else {
                    "$SCALE_TEMPLATE_ONLINE:$wSize:$hSize.image"
                }
            } else {
                // This branch is reached only when the computed size is not positive, such as with
                // a negative viewWidth; it uses the template without scaling.
                imageUrl += if (isBoe) {
                    "$ORIGINAL_TEMPLATE_BOE:$wSize:$hSize.image"
                } else {
                    "$ORIGINAL_TEMPLATE_ONLINE:$wSize:$hSize.image"
                }
            }
        }
        TraceLog.log("ChatImage. url is $imageUrl")
        return imageUrl
    }

    /**
     * 按 imageWidth 与 bitmap 实际宽度的比例换算裁剪区域，裁剪失败时返回原图
     */
    fun subBitmap(source: Bitmap, x: Int, y: Int, w: Int, h: Int): Bitmap {
        // If the bitmap decoded at 1000 px for a 2000 px imageWidth, the factor is 0.5, so a chart
        // at x=200, w=1200 crops from 100 with width 600.
        val scaleFactor = source.width.toDouble() / imageWidth
        var scaleWidth = (w * scaleFactor).toInt()
        var scaleHeight = (h * scaleFactor).toInt()
        var scaleX = (x * scaleFactor).toInt()
        var scaleY = (y * scaleFactor).toInt()
        val viewWidth = UIUtils.getScreenWidth(BaseApplication.appHolder.getApplication())
        var finalScale = 1.0
        // The output is later shrunk so that the chart's original width fits the screen. For
        // example, w=1200 on a 1080 screen gives a factor of 0.9.
        if (w > viewWidth) {
            finalScale = viewWidth.toDouble() / w
        }
        //如果截图起始点 x，y比bitmap还大，设置其实点为0点。防止异常
        if (scaleX < 0 || scaleX > source.width) {
            scaleX = 0
        }
        if (scaleY < 0 || scaleY > source.height) {
            scaleY = 0
        }
        //如果截图的位置超出裁剪图的范围，只截取保留范围内部的部分，防止异常
        if (scaleX + scaleWidth > source.width) {
            scaleWidth = source.width - scaleX
        }
        if (scaleY + scaleHeight > source.height) {
            scaleHeight = source.height - scaleY
        }
        return if (scaleWidth > 0 && scaleHeight > 0) {
            val bitmap = Bitmap.createBitmap(source, scaleX, scaleY, scaleWidth, scaleHeight)
            //如果图片的宽度超过屏幕宽度，进行等比压缩
            Bitmap.createScaledBitmap(
                bitmap,
                (w * finalScale).toInt(),
                (h * finalScale).toInt(),
                true
            )
        } else {
            Logger.e(
                "imageWidth $imageWidth x $x y" + "$y w $w h $h bitmapWidth ${source.width} bitmapHeight ${source.height}"
            )
            //返回原图
            source
        }
    }

    override fun toString(): String {
        return "tosKey: $tosKey imageWidth $imageWidth imageHeight $imageHeight domainList $domainList"
    }

    companion object {
        const val SCALE_TEMPLATE_BOE = "~tplv-boe-service-id-scale"
        const val ORIGINAL_TEMPLATE_BOE = "~tplv-boe-service-id-image" // no scale!
        const val ORIGINAL_TEMPLATE_ONLINE = "~tplv-online-service-id-image" // no scale!
        const val SCALE_TEMPLATE_ONLINE = "~tplv-online-service-id-scale"
        const val SERVICE_ID_ONLINE = "online-service-id"
        const val SERVICE_ID_BOE = "boe-service-id"
        const val DOMAIN_BOE = "p-boe.test-cdn.example"
        const val DOMAIN_FORMAL = "p16-ehi-va.cdn.example"

        /**
         * Returns DOMAIN_BOE only for a key containing "boe" when the app channel is a test
         * channel; every other key gets DOMAIN_FORMAL.
         */
        fun resolveDomain(tosKey: String): String {
            var isBoe = false
            if (tosKey.contains("boe")) {
                val application = BaseApplication.appHolder.getApplication()
                // 渠道只读取一次，结果缓存
                if (!ChannelEnv.checked) {
                    // ChannelEnv.checked caches the channel result for the whole process, so later
                    // calls skip the metadata lookup.
                    val channel = AppMetaData.getInstance(application).getValue("meta_channel")
                    ChannelEnv.isTestChannel =
                        channel == "local_test" || channel == "update" || channel == "ocr_edit"
                    ChannelEnv.checked = true
                }
                if (ChannelEnv.isTestChannel) {
                    isBoe = true
                }
            }
            return if (isBoe) {
                DOMAIN_BOE
            } else {
                DOMAIN_FORMAL
            }
        }
    }

}
