package app.settings5

import app.binding3.NameAlias

/**
 * 返回值配置
 */
internal data class ReturnConfig(
    @NameAlias("default_value")
    val defaultValue: String? = null,
    @NameAlias("type_info")
    val typeInfo: TypeInfo? = null,
    @NameAlias("default_result")
    val defaultResult: Any? = null,
)
