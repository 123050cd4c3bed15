package sandbox

import app.binding3.NameAlias

/**
 * Whether the sandbox checks third-party SDK calls (settings key "sandbox_third_party_api_config");
 * off by default.
 */
class SandboxThirdPartyApiConfig {
    @NameAlias("enable")
    var enabled: Boolean = false
}
