/*
 * Holds version details and an optional experiment group; platform defaults to android.
 */
package cyvidor

data class ConfigurationParams(
    val appVersion: String,
    var currentVersion: String = "",
    var experimentGroup: String? = null,
    val osVersion: String,
    val ttpVersion: String,
    val platform: String = "android"
)
