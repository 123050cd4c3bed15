/*
 * Holds a volatile SDK state, starting at DISABLE, and factory methods that each return a new
 * manager or store instance.
 */
package cyvidor

import ttp.orbu.sdk.TTPOrbuSdk

class OrbuReporterProvider : SdkModuleHolder {
    @Volatile
    internal var state = TTPOrbuSdk.OrbuState.DISABLE

    fun getCrashChannel(): String = "npth/crash"
    fun createReporter(): ConfigManager = GeneralConfigManager()
    fun createFallbackReporter(): ConfigManager = OrbuCodeHolder()
    fun createCrashHandler(): SessionConfigStore = SessionIdHeaderStore()
}
