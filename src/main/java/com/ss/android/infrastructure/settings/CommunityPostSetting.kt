package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

/** The post page's price editor: the half-screen page's title and its parameters (url, bundle). */
class CommunityPostSetting {
    @NameAlias("title")
    var title: String = ""

    @NameAlias("page_params")
    var pageParams: Map<String, Any> = emptyMap()
}
