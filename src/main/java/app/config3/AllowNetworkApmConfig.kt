/*
 * Content type and subtype sets, both empty by default, with invoke type "around" and state 0.
 */
package app.config3

import app.binding3.NameAlias

data class AllowNetworkApmConfig(

    @NameAlias("content_types")
    val contentTypes: Set<String> = emptySet(),

    @NameAlias("content_sub_types")
    val contentSubTypes: Set<String> = emptySet(),

    @NameAlias("invoke_type")
    val invokeType: String = "around",

    @NameAlias("state")
    val state: Int = 0,
)
