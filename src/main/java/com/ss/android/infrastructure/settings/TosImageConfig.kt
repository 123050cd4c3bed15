/*
 * Image template settings, where a default TosData of domain, bucket and URL templates is the sole
 * default element of tosDataList.
 */
package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

class TosImageConfig {
    // 通过模版的形式定制webp还是jpeg压缩
    @NameAlias("enable_webp_template")
    var enableWebpTemplate = false

    // 默认 tos img 配置
    val defaultTosData: TosData =
        TosData(domain = """img.cdn.example""",
            scaleTemplate = """tplv-TOS_AK_PLACEHOLDER-scale:resizeWidth:resizeHeight.image""",
            scaleV1Template = """~tplv-TOS_AK_PLACEHOLDER-scale-v1:resize_width:resize_height.jpeg""",
            rawTemplate = """~tplv-TOS_AK_PLACEHOLDER-image.image""",
            rawWmTemplate = """~tplv-TOS_AK_PLACEHOLDER-wm-10.image""",
            scaleV1WmTemplate = """~tplv-TOS_AK_PLACEHOLDER-wm-scale-v1:resize_width:resize_height.jpeg""",
            bucket = "TOS_AK_PLACEHOLDER",
        )

    /**
     * defaultTosData must stay declared above this field, since property initializers run in
     * declaration order.
     */
    @NameAlias("tos_data_list")
    var tosDataList: List<TosData> = listOf(defaultTosData)
}
