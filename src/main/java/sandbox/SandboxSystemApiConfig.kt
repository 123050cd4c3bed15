package sandbox

import app.binding3.NameAlias

/**
 * Whether the sandbox checks system API calls, and whether Lynx gets its callback (settings key
 * "sandbox_system_api_config"); both off by default.
 */
class SandboxSystemApiConfig {
    @NameAlias("enable")
    var enabled: Boolean = false

    @NameAlias("enable_lynx_callback")
    var enableLynxCallback: Boolean = false
}
