/*
 * Routes rule-environment calls to two backends. Parameter getters, functions, value lookups and
 * guard decisions go to the policy decision engine, while rule evaluation and guard fuse checks go
 * to the rule engine service. Getters and functions registered here are then available to the
 * decision engine that later answers getValue and the guard decisions.
 */
package app.monitor3

import api.RuleEnvironment
import com.bytedance.pumbaa.pdp.api.IPolicyDecision
import com.bytedance.pumbaa.ruler.adapter.api.IRuleEngineService
import app.expression.SymbolFunction
import app.expression.ValuedEnum
import pdp.request.PDPResult
import rule.RuleResult

/**
 * 规则引擎适配器。
 *
 * 该类主要负责将接口方法映射到规则引擎与策略决策的实现上，
 * 包括参数注册、函数注册、值获取、规则评估和守卫熔断等功能。
 */
class RuleEngineAdapter(
    // 规则引擎服务实例
    val ruleEngine: IRuleEngineService,
    // 策略决策实例
    val policyDecision: IPolicyDecision,
) : RuleEnvironment {

    /**
     * 注册参数后端
     * 将参数注册到策略决策引擎中
     * @param paramGetter 参数值获取器
     */
    override fun registerParamGetter(paramGetter: ValuedEnum<*>) {
        // Each call reads the decision engine again from policyDecision, because no engine is kept
        // in a field here.
        policyDecision.getDecisionEngine().registerParamGetter(paramGetter)
    }

    /**
     * 注册函数后端
     * 将函数后端向策略决策引擎注册
     * @param func 函数后端定义
     */
    override fun registerFunction(func: SymbolFunction) {
        policyDecision.getDecisionEngine().registerFunction(func)
    }

    /**
     * 获取参数值
     * 通过策略决策引擎获取参数值
     * @param valueName 参数名
     * @return 参数的值
     */
    fun getValue(valueName: String): Any? {
        return policyDecision.getDecisionEngine().getValue(valueName)
    }

    /**
     * 评估规则
     * 使用规则引擎评估规则是否满足条件
     * @param params 规则参数
     * @param functions 规则可用的函数
     * @return 评估结果
     */
    override fun evaluateRules(params: Map<String, *>, functions: Map<String, SymbolFunction>): RuleResult {
        return ruleEngine.evaluate(params, functions)
    }

    /**
     * 使用策略决策引擎评估守卫规则
     */
    fun evaluateGuard(
        ctx: Map<*, *>,
        engineUuid: Int,
        forEachCtx: List<*>?,
        backoffResult: (() -> Any)?
    ): PDPResult {
        // Fixes the decision scene to "guard" and passes null as the fifth argument. forEachCtx
        // and backoffResult are handed through unchanged.
        return policyDecision.decide(ctx, "guard", engineUuid, forEachCtx, null, backoffResult)
    }

    /**
     * 获取熔断规则
     */
    fun getGuardFuseList(engineUuid: Int): List<*> {
        return ruleEngine.getGuardFuseList()
    }

    /**
     * 评估守卫熔断规则
     */
    fun evaluateGuardFuse(list: List<*>?, ctx: Map<*, *>, fuseMap: Map<*, *>): RuleResult {
        // Evaluates under the fixed "guard_fuse" label, using the given context and fuse map.
        return ruleEngine.evaluateGuardFuse("guard_fuse", ctx, fuseMap)
    }

}
