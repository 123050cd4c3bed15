package com.bytedance.pumbaa.settings.impl

/** The values the privacy settings take where the settings service has none. */
object DefaultSettings {
    val netMonitorSettings = NetMonitorSettings()
}
