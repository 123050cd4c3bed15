/*
 * Returns the service defer interval. When RegionManager.isUSTTPRegion is true and the sandbox
 * block config has a non-empty rulesExperimentGroup, it returns that config's
 * fetchRulesDelaySeconds. Otherwise, or when any step throws, it returns the value read at the
 * start.
 */
package com.bytedance.privacy.sandbox.hook

import com.bytedance.privacy.region.RegionManager
import com.bytedance.privacy.sandbox.SandboxManager
import origin.OriginStub

object SandboxLancet {
  fun getServiceDeferIntervalInSeconds(): Int? {
    var originValue: Int? = null
    try {
      OriginStub.marker
      // Stand-in for the hooked method's original value
      originValue = Any() as Int?
      SandboxManager.config?.log?.d("Sandbox_LOG-SandboxLancet", "getServiceDeferIntervalInSeconds originValue: $originValue")
      if (RegionManager.isUSTTPRegion()) {
        val newValue = SandboxManager.config?.sandboxSettingsModel?.sandboxBlockConfig?.invoke()
          ?.takeIf { it.rulesExperimentGroup.isNotEmpty() }
        // A null here means the config, its supplier or the experiment group was missing or empty,
        // so the earlier value is kept.
        if (newValue != null) {
          SandboxManager.config?.log?.d("Sandbox_LOG-SandboxLancet", "getServiceDeferIntervalInSeconds newValue: ${newValue.fetchRulesDelaySeconds}")
          return newValue.fetchRulesDelaySeconds
        }
      }
    } catch (e: Exception) {
      SandboxManager.config?.log?.e("Sandbox_LOG-SandboxLancet", "getServiceDeferIntervalInSeconds error: $e")
      e.printStackTrace()
    }
    return originValue
  }
}
