package com.bytedance.privacy.sandbox.api.active

/**
 * Receives the same pair of values that IChannelDispatcher.onSandboxActive takes.
 */
interface IActiveObserver {

    /**
     * Notify sandbox dynamic switch
     * isActivated indicates whether sandbox is enabled
     * enableStrategy specifies whether sandbox strategies are enabled
     */
    fun onActive(isActivated: Boolean, enableStrategy: Int)
}
