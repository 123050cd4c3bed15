package com.ss.android.business.tiangong.custom

import androidx.annotation.Keep
import app.binding3.NameAlias

/**
 * A template material whose button opens jumpUrl.
 */
@Keep
open class JumpMaterial : TemplateMaterial() {
    @NameAlias("jumpUrl")
    var jumpUrl: String? = null
}
