/*
 * Data class whose constructor defaults give an enabled config with intervalMs of 300000 (five
 * minutes in milliseconds) and two hosts each in rowHosts and ttpHosts. As a data class, it also
 * gets equals, copy and toString over these four fields.
 */
package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

data class NetworkPrewarmConfig(

    @NameAlias("enable")
    var enable: Boolean = true,

    @NameAlias("interval_ms")
    var intervalMs: Long = 300000L,

    @NameAlias("row_hosts")
    var rowHosts: List<String> = listOf(
        "https://p16-media-sign-sg.static-one.example",
        "https://p19-media-sign-sg.static-one.example"
    ),

    @NameAlias("ttp_hosts")
    var ttpHosts: List<String> = listOf(
        "https://p16-media-sign-useast5.static-one-us.example",
        "https://p19-media-sign-useast5.static-one-us.example"
    )
)
