package appcontext

import android.content.Context

/**
 * What the app tells about itself: its identity, version and channel, and its A/B hooks.
 */
interface AbTestSetting {
    val context: Context
    val aid: Int
    val appName: String
    val version: String
    val versionCode: Int
    var channel: String
    val tweakedChannel: String?
    val updateVersionCode: Int
    val manifestVersionCode: Int
    val manifestVersionName: String

    fun getAbVersion()

    fun getAbGroup()

    fun getAbFeature()

    fun getAbFlag()

    fun getAbClient()
}
