/*
 * Binds a force-update flag, false by default, and the newest version code and update content as
 * strings.
 */
package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

class VersionUpdateConfig {
    @NameAlias("need_force_update")
    var needForceUpdate = false

    @NameAlias("newest_version_code_raw")
    var newestVersionCodeRaw = ""

    @NameAlias("newest_update_content")
    var newestUpdateContent = ""
}
