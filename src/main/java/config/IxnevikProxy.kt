package config

import bpea.BPEAProxy
import com.bytedance.pumbaa.base.CommonProxy
import ruleengine.RuleEngineFileConfig

/** What the host hands the privacy services: its common getters, the rule engine's and BPEA's. */
class IxnevikProxy(
    val commonProxy: CommonProxy,
    val ruleEngineProxy: RuleEngineFileConfig?,
    val bpeaProxy: BPEAProxy?,
)
