/*
 * Configuration for a Lottie or image scene. It holds localized text sets keyed by language and by
 * country, a default text set, the resource size, vertical split ratios, and the fields that
 * locate the resource package.
 */
package com.ss.android.business.tiangong.custom

import androidx.annotation.Keep

@Keep
class TemplateLottie {
    /**
     * 国际化合集
     */
    var languageConfig: Map<String, TemplateLanguage>? = null

    /**
     * 国家合集
     */
    var countryConfig: Map<String, TemplateLanguage>? = null

    /**
     * 默认文案
     */
    var defaultData: TemplateLanguage? = null

    /**
     * Lottie动画存放目录
     */
    var lottieImageDir: String? = null

    /**
     * 标题内容分割占比 title部分
     */
    var titleVerticalRatio: Float = 0f

    /**
     * 标题内容分割占比 底座部分之上
     */
    var coreVerticalRatio: Float = 0f

    /**
     * Lottie场景素材宽度
     */
    var imageResourceWidth: Int = 0

    /**
     * Lottie场景素材高度
     */
    var imageResourceHeight: Int = 0

    /**
     * 资源类型 Image ...
     */
    var resourceType: String? = null

    /**
     * 资源包Channel
     */
    var geckoChannel: String? = null

    /**
     * 资源包目录
     */
    var geckoDir: String? = null

    /**
     * 资源包Path
     */
    var lottiePath: String? = null


    fun isImageType(): Boolean {
        // This is an exact, case-sensitive match, so a null or differently cased resourceType is
        // not treated as an image.
        return resourceType == "Image"
    }
}
