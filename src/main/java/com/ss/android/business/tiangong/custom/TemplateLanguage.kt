/*
 * Per-language text and style settings for a templated page. The title, description, button and
 * tip strings each come with a list of format arguments, alongside font, size and two-colour
 * gradient values and background image references. formatI18n fills a format string from its
 * argument list using the default locale.
 */
package com.ss.android.business.tiangong.custom

import androidx.annotation.Keep
import java.util.Locale

@Keep
class TemplateLanguage {
    /**
     * 核心素材标题
     */
    var coreText: String? = null

    /**
     * 核心素材标题格式化参数
     */
    var coreTextArgs: List<String>? = null

    /**
     * 核心素材描述
     */
    var coreDes: String? = null

    /**
     * 核心素材描述格式化参数
     */
    var coreDesArgs: List<String>? = null

    /**
     * 内容标题字体
     */
    var titleTextFont: Int? = null

    /**
     * 内容标题大小
     */
    var titleTextSize: Int? = null

    /**
     * 内容标题渐变色1
     */
    var titleTextColor1: String? = null

    /**
     * 内容标题渐变色2
     */
    var titleTextColor2: String? = null

    /**
     * 内容描述字体
     */
    var subTitleTextFont: Int? = null

    /**
     * 内容描述字体大小
     */
    var subTitleTextSize: Int? = null

    /**
     * 内容描述渐变色1
     */
    var subTitleTextColor1: String? = null

    /**
     * 内容描述渐变色2
     */
    var subTitleTextColor2: String? = null

    /**
     * 主标题大小
     */
    var coreTextSize: Int? = null

    /**
     * 主标题渐变色1
     */
    var coreTextColor1: String? = null

    /**
     * 主标题渐变色2
     */
    var coreTextColor2: String? = null

    /**
     * 副标题大小
     */
    var coreDesSize: Int? = null

    /**
     * 副标题渐变色1
     */
    var coreDesColor1: String? = null

    /**
     * 副标题渐变色2
     */
    var coreDesColor2: String? = null
    /**
     * 标题
     */
    var titleText: String? = null

    /**
     * 标题格式化参数
     */
    var titleTextArgs: List<String>? = null

    /**
     * 核心文案
     */
    var subTitleText: String? = null

    /**
     * 核心文案格式化参数
     */
    var subTitleTextArgs: List<String>? = null

    /**
     * 按钮文案
     */
    var buttonText: String? = null

    /**
     * 按钮文案格式化参数
     */
    var buttonTextArgs: List<String>? = null

    /**
     * 按钮小字
     */
    var buttonTips: String? = null

    /**
     * 按钮小字格式化参数
     */
    var buttonTipsArgs: List<String>? = null

    /**
     * Lottie动画参数
     */
    var lottieResources: Map<String, String>? = null

    /**
     * 页面背景
     */
    var pageBackgroundImage: String? = null

    /**
     * 大按钮背景
     */
    var buttonBackgroundImageWide: String? = null

    /**
     * 小按钮背景
     */
    var buttonBackgroundImage: String? = null

    /**
     * Lottie背景
     */
    var lottieBackgroundImage: String? = null

    companion object {
        /**
         * 格式化失败时返回原文
         */
        @JvmStatic
        fun formatI18n(format: String?, args: List<String>?): String? {
            // A null format gives null whatever the arguments are.
            if (format == null) return null
            // With no arguments the format is returned untouched, so a literal percent sign in it
            // is never parsed.
            if (args == null || args.isEmpty()) return format
            var result = format
            try {
                // Example: "%s days left" with ["3"] gives "3 days left". "%d" with ["3"] throws
                // IllegalFormatConversionException, because every argument is a String, and a
                // format needing more arguments than given throws MissingFormatArgumentException.
                // Both are caught below.
                result = String.format(Locale.getDefault(), format, *args.toTypedArray())
            } catch (e: Exception) {
            }
            return result
        }
    }

}
