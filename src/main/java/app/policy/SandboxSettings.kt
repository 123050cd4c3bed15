/*
 * Plain holder of sandbox switches and a report sampling rate. All start off or zero, and all stay
 * mutable so they can be set after construction.
 */
package app.policy

import app.binding3.NameAlias

class SandboxSettings {
    @JvmField
    @NameAlias("enable")
    var enabled = false

    @JvmField
    @NameAlias("initSandBox")
    var initSandBox = false

    @JvmField
    @NameAlias("isActive")
    var active = false

    @JvmField
    @NameAlias("runWithDowngrade")
    var runWithDowngrade = false

    @JvmField
    @NameAlias("reportSamplingRate")
    var reportSamplingRate = 0
}
