package sandbox

import app.binding3.NameAlias

/**
 * Whether the sandbox checks network calls (settings key "sandbox_network"); off by default.
 */
class SandboxNetworkConfig {
    @NameAlias("enable")
    var enabled: Boolean = false
}
