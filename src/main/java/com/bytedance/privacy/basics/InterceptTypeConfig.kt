/*
 * Holds two interception flags under the keys "out_build_enable" and "non_out_build_enable". Both
 * flags default to false.
 */
package com.bytedance.privacy.basics

import androidx.annotation.Keep
import app.binding3.NameAlias

@Keep
data class InterceptTypeConfig(
    @field:NameAlias("out_build_enable")
    val outBuildEnable: Boolean = false,
    @field:NameAlias("non_out_build_enable")
    val nonOutBuildEnable: Boolean = false
)
