/*
 * Domain-suffix and path-prefix sets, both empty by default, with invoke type "around" and state
 * 0.
 */
package app.config3

import app.binding3.NameAlias

data class AllowNetworkApiConfig(

    @NameAlias("end_with_domains")
    val endWithDomains: Set<String> = emptySet(),

    @NameAlias("start_with_paths")
    val startWithPaths: Set<String> = emptySet(),

    @NameAlias("invoke_type")
    val invokeType: String = "around",

    @NameAlias("state")
    val state: Int = 0,
)
