package com.ss.android.infrastructure.settings

import app.binding3.b_2

class VersionUpdateConfig {
    @b_2("need_force_update")
    var needForceUpdate = false

    /**
     * Kept as a raw string and empty by default. Any parsing is left to the reader.
     */
    @b_2("newest_version_code_raw")
    var newestVersionCodeRaw = ""

    @b_2("newest_update_content")
    var newestUpdateContent = ""
}
