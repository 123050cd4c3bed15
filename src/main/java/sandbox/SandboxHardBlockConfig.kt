package sandbox

import app.binding3.NameAlias
import com.jalnemex.core.init.HardBlockConfig

/**
 * The sandbox's block settings (settings key "sandbox_block_config"), in the order the sandbox's
 * block config takes them: rules experiment group, older rules version switch, rules fetch delay
 * in seconds, hard block config.
 */
class SandboxHardBlockConfig {
    @NameAlias("sandbox_rules_experiment_group")
    var first: String = ""

    @NameAlias("sandbox_older_rules_version_enable")
    var second: Boolean = false

    @NameAlias("sandbox_fetch_rules_delay_seconds")
    var third: Int = 10

    @NameAlias("sandbox_hard_block_config")
    var fourth: HardBlockConfig? = null
}
