package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

/**
 * One track of the music list: its name, author, storage path and full download URL.
 */
data class MusicData(
    @NameAlias("name")
    val name: String = "",
    @NameAlias("author")
    val author: String = "",
    @NameAlias("uri")
    val serverUri: String = "",
    @NameAlias("url")
    val serverUrl: String = "",
)
