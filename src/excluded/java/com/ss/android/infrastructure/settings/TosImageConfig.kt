package com.ss.android.infrastructure.settings

import app.binding3.b_2

class TosImageConfig {
    // 通过模版的形式定制webp还是jpeg压缩
    @b_2("enable_webp_template")
    var enableWebpTemplate = false

    // 默认 tos img 配置
    private val defaultTosData: TosData =
        TosData(tosDomain = """img.cdn.example""",
            tosResize = """tplv-TOS_AK_PLACEHOLDER-scale:resizeWidth:resizeHeight.image""",
            tosJpeg = """~tplv-TOS_AK_PLACEHOLDER-scale-v1:resize_width:resize_height.jpeg""",
            tosImage = """~tplv-TOS_AK_PLACEHOLDER-image.image""",
            tosLogo = """~tplv-TOS_AK_PLACEHOLDER-wm-10.image""",
            tosLogoJpeg = """~tplv-TOS_AK_PLACEHOLDER-wm-scale-v1:resize_width:resize_height.jpeg""",
            tosAk = "TOS_AK_PLACEHOLDER",
        )

    /**
     * By default the list holds exactly one entry, defaultTosData. Its templates carry width and
     * height tokens in two spellings, resizeWidth and resize_width.
     */
    @b_2("tos_data_list")
    var tosDataList: List<TosData> = listOf(defaultTosData)
}
