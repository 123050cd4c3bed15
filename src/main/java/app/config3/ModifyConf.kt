/*
 * Three string-to-string maps keyed scheme, domain and path; each is empty unless bound.
 */
package app.config3

import app.binding3.NameAlias

data class ModifyConf(
    @NameAlias("scheme") val scheme: Map<String, String> = emptyMap(),
    @NameAlias("domain") val domain: Map<String, String> = emptyMap(),
    @NameAlias("path") val path: Map<String, String> = emptyMap()
)
