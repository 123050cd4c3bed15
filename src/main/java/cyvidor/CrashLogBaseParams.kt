package cyvidor

/**
 * What the crash-log use case is run with (written from its callers): the folder the crash
 * reporter writes its crash folders and files under.
 */
data class CrashLogBaseParams(val basePath: String)
