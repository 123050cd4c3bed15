/*
 * Pairs sandbox settings, which default to a fresh SandboxSettings, with an optional
 * HardBlockConfig that stays null unless supplied.
 */
package app.policy

import app.binding3.NameAlias
import com.jalnemex.core.init.HardBlockConfig

class TtpSandboxConfig(
    @JvmField
    @NameAlias("sandbox_config")
    val sandboxConfig: SandboxSettings = SandboxSettings(),
    @JvmField
    @NameAlias("sandbox_hard_block_config")
    val sandboxHardBlockConfig: HardBlockConfig? = null
)
