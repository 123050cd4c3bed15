/*
 * Holds four sets of path strings: exact allow and block lists plus start-with allow and block
 * lists, all empty by default.
 */
package app.config3

import app.binding3.NameAlias

data class PathRange(
    @NameAlias("allow_list")
    val allowList: Set<String> = emptySet(),
    @NameAlias("block_list")
    val blockList: Set<String> = emptySet(),
    @NameAlias("start_with_allow_list")
    val startWithAllowList: Set<String> = emptySet(),
    @NameAlias("start_with_block_list")
    val startWithBlockList: Set<String> = emptySet(),
)
