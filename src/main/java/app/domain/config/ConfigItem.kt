/*
 * One configuration pair, read from fields serialized as key and val.
 */
package app.domain.config

import app.binding3.NameAlias

data class ConfigItem(
    @NameAlias("key") val key: String?,
    @NameAlias("val") val value: String?
)
