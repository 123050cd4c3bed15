/*
 * Builds URLs for an image stored under tosKey. Construction reads the app's storage settings to
 * pick a domain, fallback raw templates and a sized template. getImageUrl and getFullUrl both pass
 * through keys that are already URLs. Otherwise they join a scheme, getPrimaryDomain() and the
 * key. getImageUrl then fills the sized template with target dimensions, while getFullUrl appends
 * the unsized template from getTemplateString. Whenever a template falls back to the settings
 * default, a stability event is logged.
 */
package com.pribelor.common.business.utility.tosimage

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.bytedance.common.utility.UIUtils
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getOrNull
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.commonbusiness.context.track.TrackEventsKt
import app.settings.SettingsManager
import logging.Logger

/**
 * templates is keyed by names such as templateKey, "Raw", "RawWm" and "Webp". templateKey picks
 * the entry used for sized URLs.
 */
class TosImage(
    val tosKey: String = "",
    val imageWidth: Int = 0,
    val imageHeight: Int = 0,
    val domainList: List<String>,
    val templates: Map<String, String>,
    val templateKey: String = "ScaleV1"
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TosImage> = ParcelCreator()

        /**
         * These are the placeholder names in a sized template. The first gets the target width and
         * the second the target height. The camelCase pair is used only for the "Scale" template.
         */
        @JvmField
        val SCALE_PARAM_NAMES = arrayOf("resizeWidth", "resizeHeight")

        @JvmField
        val SCALE_PARAM_NAMES_SNAKE = arrayOf("resize_width", "resize_height")

        /** The image's url at the screen's width. */
        @JvmStatic
        fun getScreenImageUrl(image: TosImage): String = image.getImageUrl()
    }

    /**
     * These values come from the matched settings entry. They serve as fallbacks when domainList
     * or templates lack a value.
     */
    val domain: String
    val rawTemplate: String
    val rawWmTemplate: String
    val imageTemplate: ImageTemplate

    init {
        val tosSetting =
            SettingsManager.getSettings(IAppSettings::class.java)
                .tosSetting()
        // The first settings entry whose bucket occurs in tosKey wins. If none matches, the first
        // entry is used, and with an empty list the default entry. For example, key "bkB/x.jpg"
        // with buckets bkA and bkB picks bkB.
        val tosData =
            tosSetting.tosDataList.firstOrNull {
                tosKey.contains(it.bucket)
            } ?: tosSetting.tosDataList
                .getOrNull(0)
            ?: SettingsManager.getSettings(IAppSettings::class.java)
                .tosSetting().defaultTosData
        domain = tosData.domain
        rawTemplate = tosData.rawTemplate
        val scaleTemplate = tosData.scaleTemplate
        val scaleV1Template = tosData.scaleV1Template
        rawWmTemplate = tosData.rawWmTemplate
        val scaleV1WmTemplate = tosData.scaleV1WmTemplate

        // Without a non-empty template under templateKey, the settings template is used. A key
        // containing "Wm" gets the watermark ScaleV1 template, exactly "Scale" gets the scale
        // template, and any other key gets ScaleV1.
        val template = templates[templateKey]
        imageTemplate = if (!template.isNullOrEmpty()) {
            ImageTemplate(templateKey, template)
        } else {
            trackDefaultTemplate()
            if (templateKey.contains("Wm")) {
                ImageTemplate("ScaleWmV1", scaleV1WmTemplate)
            } else if (templateKey == "Scale") {
                ImageTemplate("Scale", scaleTemplate)
            } else {
                ImageTemplate("ScaleV1", scaleV1Template)
            }
        }
    }

    data class ImageTemplate(val scaleKey: String, val defaultTemplate: String)

    // 如果url为http或https开头，返回url
    // 其他：用template获取二进制的图
    fun getImageUrl(maxDisplayWidth: Int = UIUtils.getScreenWidth(BaseApplication.appContext)): String {
        return if (
            tosKey.startsWith("http")
            || tosKey.startsWith("https")
            || tosKey.startsWith("asset:///")
            || tosKey.startsWith("res://")
        ) {
            Logger.logger.d("TosImage", "TosImage. url is $tosKey")
            tosKey
        } else {
            val edgeUrl = tosKey
            StringBuilder(
                (if (edgeUrl.contains("boe")) "http://" else "https://") +
                    getPrimaryDomain() + "/" + edgeUrl
            ).apply {
                val imageWidth = imageWidth
                var imageHeight = imageHeight

                // A sized URL needs both stored dimensions above zero; otherwise the unsized
                // template is appended.
                if (isNotEmpty() && imageWidth > 0 && imageHeight > 0) {
                    // Despite its name, displayHeight holds the target width: maxDisplayWidth, or
                    // the image's own width when that is zero.
                    var displayHeight = maxDisplayWidth.takeIf {
                        it != 0
                    } ?: imageWidth

                    if (maxDisplayWidth != 0) {
                        // The height is scaled to keep the aspect ratio, using integer division. A
                        // 1000x500 image at 720 gives 720x360, but a 1000x1 image gives height 0
                        // and falls to the unsized template.
                        imageHeight = displayHeight * imageHeight / imageWidth
                    }

                    if (displayHeight > 0 && imageHeight > 0) {
                        if (ChannelUtils.isAppTestMode()) {
                            imageHeight /= 1
                            displayHeight /= 1
                        }

                        val params =
                            if (imageTemplate.scaleKey == "Scale") SCALE_PARAM_NAMES else
                                SCALE_PARAM_NAMES_SNAKE
                        val replace =
                            TextUtils.replace(
                                imageTemplate.defaultTemplate,
                                params,
                                arrayOf(displayHeight.toString(), imageHeight.toString())
                            ).toString()
                        append(replace)
                    } else {
                        this.append(getTemplateString())
                    }
                } else {
                    this.append(getTemplateString())
                }
            }.toString().also {
                Logger.logger.d("TosImage", "TosImage, getImageUrl: $it")
            }
        }
    }

    /**
     * Unlike getImageUrl, this method passes through only http keys. An asset or res key gets the
     * domain prefix here, and no dimensions are filled in.
     */
    fun getFullUrl() = if (
        tosKey.startsWith("http")
        || tosKey.startsWith("https")
    ) {
        Logger.logger.d("TosImage", "TosImage. url is $tosKey")
        tosKey
    } else {
        buildString {
            append(
                (if (tosKey.contains("boe")) "http://" else "https://") +
                    getPrimaryDomain() + "/" + tosKey + getTemplateString()
            )
        }
    }

    fun getAspectRatio(): Float {
        if (imageWidth > 0 && imageHeight > 0) {
            // For example, 1000x500 gives 2.0. A missing dimension gives 0.
            return imageWidth.toFloat() / imageHeight
        }

        return 0F
    }

    /**
     * The first entry of domainList is preferred; the settings domain is used only when the list
     * is empty.
     */
    fun getPrimaryDomain() = if (domainList.isNotEmpty()) {
        domainList.firstOrNull() ?: ""
    } else {
        Logger.logger.d("TosImage", "domainList is Empty, tosKey is $tosKey")
        domain
    }

    fun getTemplateString(): String {
        // "ScaleV1" and "Scale" map to the "Raw" entry and any other key maps to "RawWm". A
        // non-watermark key whose last dot-separated part is "webp", such as "a/b.webp", switches
        // to "Webp" when the setting allows it.
        var index = if (templateKey == "ScaleV1" || templateKey == "Scale") "Raw" else "RawWm"
        if (index != "RawWm") {
            val setting =
                SettingsManager.getSettings(IAppSettings::class.java).tosSetting()
            if (setting.enableWebpTemplate && tosKey.split(".").last() == "webp") {
                index = "Webp"
            }
        }
        // A missing or empty entry is tracked and replaced by the settings raw template. A missing
        // "Webp" entry also falls back to the raw template.
        return templates[index].takeUnless {
            it.isNullOrEmpty()
        } ?: run {
            trackDefaultTemplate()
            if (index == "RawWm") rawWmTemplate else rawTemplate
        }
    }

    /**
     * This runs from init and from getTemplateString, so one image can log several events.
     */
    private fun trackDefaultTemplate() {
        val params = LogParams().apply {
            put("type", "tos_in_default")
            put("toskey", tosKey)
        }
        TrackEventsKt.logEventWithParams("dev_feature_stability", params, false)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order createFromParcel reads them: the map size comes before its
     * key/value pairs. Settings-derived fields are not written; init recomputes them on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tosKey)
        out.writeInt(imageWidth)
        out.writeInt(imageHeight)
        out.writeStringList(domainList)
        with(out) {
            writeInt(templates.size)
            for (item in templates) {
                writeString(item.key)
                writeString(item.value)
            }
            writeString(templateKey)
        }
    }

    /**
     * Only constructor values are compared. hashCode uses the same fields, so equal images hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TosImage) return false

        if (tosKey != other.tosKey) return false
        if (imageWidth != other.imageWidth) return false
        if (imageHeight != other.imageHeight) return false
        if (domainList != other.domainList) return false
        if (templates != other.templates) return false
        if (templateKey != other.templateKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tosKey.hashCode()
        result = 31 * result + imageWidth
        result = 31 * result + imageHeight
        result = 31 * result + domainList.hashCode()
        result = 31 * result + templates.hashCode()
        result = 31 * result + templateKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "tosKey: $tosKey imageWidth $imageWidth imageHeight $imageHeight domainList $domainList"
    }

    class ParcelCreator : Parcelable.Creator<TosImage> {
        override fun createFromParcel(parcel: Parcel): TosImage {
            with(parcel) {
                // Each read throws on a null string. LinkedHashMap keeps the templates in the
                // order they were written.
                val tosKey = readString()!!
                val imageWidth = readInt()
                val imageHeight = readInt()
                val domainList = createStringArrayList()!!
                val size = readInt()
                val templates = LinkedHashMap<String, String>(size)
                for (i in 0 until size) {
                    templates[readString()!!] = readString()!!
                }
                val templateKey = readString()!!
                return TosImage(
                    tosKey, imageWidth, imageHeight, domainList, templates, templateKey
                )
            }
        }

        override fun newArray(size: Int): Array<TosImage?> {
            return arrayOfNulls(size)
        }
    }
}
