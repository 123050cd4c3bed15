package com.bytedance.pumbaa.ruler.adapter.api

import com.bytedance.pumbaa.base.CommonProxy
import com.bytedance.pumbaa.base.ICommonService
import com.bytedance.pumbaa.base.InitCallback
import com.bytedance.pumbaa.base.MixinModel
import ruleengine.RuleEngineFileConfig
import ruleengine.RuleEngineSettings

/** The privacy rule engine service, started with the common and rule-engine proxies paired. */
interface IRuleEngineService :
    ICommonService<MixinModel<CommonProxy, RuleEngineFileConfig>, (() -> RuleEngineSettings)?, InitCallback?>
