package app.settings5

import app.binding3.NameAlias

/**
 * 类型信息
 */
internal data class TypeInfo(
    @NameAlias("raw_type_name")
    val rawTypeName: String = "",
    @NameAlias("owner_type_name")
    val ownerTypeName: String? = null,
    @NameAlias("argument_type_names")
    val argumentTypeNames: List<TypeInfo>? = null,
)
