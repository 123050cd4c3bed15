package com.ss.android.business.tiangong.custom

import androidx.annotation.Keep
import app.binding3.NameAlias

/**
 * A full-page template material (splash and activity pages): its two image layers, the page's open
 * animation, the page animation's package (templateLottie) and the frames of that animation at
 * which each view group appears (0: none).
 */
@Keep
open class TemplateMaterial : BaseMaterial() {
    @NameAlias("backgroundImage")
    var backgroundImage: String? = null

    @NameAlias("foregroundImage")
    var foregroundImage: String? = null

    @NameAlias("pageAnimationType")
    var pageAnimationType: Int = 0

    @NameAlias("delayShowTitleFrames")
    var delayShowTitleFrames: Int = 0

    @NameAlias("delayShowCoreFrames")
    var delayShowCoreFrames: Int = 0

    @NameAlias("delayShowBottomFrames")
    var delayShowBottomFrames: Int = 0

    @NameAlias("templateLottie")
    var templateLottie: TemplateLottie? = null
}
