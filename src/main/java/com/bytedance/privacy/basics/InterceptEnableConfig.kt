/*
 * Groups the static and dynamic interception switches. Each switch is an InterceptTypeConfig whose
 * two flags default to off.
 */
package com.bytedance.privacy.basics

import androidx.annotation.Keep
import app.binding3.NameAlias

@Keep
data class InterceptEnableConfig(
    @field:NameAlias("static")
    val staticEnable: InterceptTypeConfig = InterceptTypeConfig(),
    @field:NameAlias("dynamic")
    val dynamicEnable: InterceptTypeConfig = InterceptTypeConfig()
)
