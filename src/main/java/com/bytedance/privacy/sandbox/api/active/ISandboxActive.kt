package com.bytedance.privacy.sandbox.api.active

/**
 * The sandbox's activation module: SandboxManager creates it at init and asks it whether the
 * sandbox is active.
 */
interface ISandboxActive {

    fun init()

    fun isActivated(): Boolean
}
