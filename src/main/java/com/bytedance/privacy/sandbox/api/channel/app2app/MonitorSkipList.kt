/*
 * Holds three skip lists for app2app monitoring, keyed by package name, scheme and action.
 */
package com.bytedance.privacy.sandbox.api.channel.app2app

import app.binding3.NameAlias

/**
 * Each list defaults to a new, empty, mutable list.
 */
data class MonitorSkipList(
    @NameAlias("pkg_name_skip_list")
    var pkgNameSkipList: MutableList<String> = mutableListOf(),
    @NameAlias("scheme_skip_list")
    var schemaSkipList: MutableList<String> = mutableListOf(),
    @NameAlias("action_skip_list")
    var actionSkipList: MutableList<String> = mutableListOf()
)
