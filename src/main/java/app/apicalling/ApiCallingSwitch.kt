package app.apicalling

import app.binding3.NameAlias

/**
 * ApiCallingSwitch：API Calling 的开关配置。
 */
data class ApiCallingSwitch(
    @NameAlias("contact_control_enable")
    val ccEnable: Boolean = false
)
