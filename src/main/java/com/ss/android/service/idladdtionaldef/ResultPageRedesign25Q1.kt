/*
 * Gson model whose single field holds the nested result_page_redesign_25_q1 object, which has two
 * integer style codes and declares a GroupType enum read from V0 to V3.
 */
package com.ss.android.service.idladdtionaldef

import com.google.gson.annotations.SerializedName

class ResultPageRedesign25Q1 {
    @JvmField
    @SerializedName("result_page_redesign_25_q1")
    var resultPageRedesign: InnerResultPageRedesign25Q1? = null

    /**
     * Both parameters have defaults, so Kotlin emits a no-argument constructor and a missing key
     * leaves its style at 0.
     */
    class InnerResultPageRedesign25Q1(
        // Tab样式
        @SerializedName("tab_style")
        val tabStyle: Int = 0,
        // 头图样式
        @SerializedName("header_img_style")
        val headerImgStyle: Int = 0,
    ) {
        enum class GroupType(val value: String) {
            @SerializedName(value = "V0")
            V0(value = "V0"),

            @SerializedName(value = "V1")
            V1(value = "V1"),

            @SerializedName(value = "V2")
            V2(value = "V2"),

            @SerializedName(value = "V3")
            V3(value = "V3");

            companion object
        }
    }
}
