/*
 * A callback that receives a hard-block config update, which may be null.
 */
package com.bytedance.privacy.sandbox.api.active

import com.bytedance.privacy.sandbox.api.config.SandboxBlockConfig

interface IHardBlockObserver {

    fun onConfigUpdate(config: SandboxBlockConfig?)
}
