/*
 * Builds the Instruction for a RuleType, passing the operand list to every one. Most rule types
 * need nothing else. The property rules also get the lazy user, BucketConfig gets the item store,
 * and Sample and Log get the wider set of dependencies, choosing a constructor by which optional
 * ones are non-null. The Sample branch further depends on the global VersionSettings flag.
 */
package cyvidor

import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.OrbuCodeConfig
import ttp.orbu.sdk.requestvalidator.Request

fun RuleType.createRule(
    operands: List<UInt>,
    bucketHandler: ItemStore,
    lazyUser: kotlin.Lazy<kotlinx.coroutines.Deferred<TtpUser?>>?,
    user: TtpUser?,
    config: GeneralConfig,
    orbuCodeConfig: OrbuCodeConfig,
    api: TtpApi?,
    dataStore: DataStore?,
    sampleBuffer: ObservableList<Request>
) : Instruction {
    // The when is used as the return value with no else branch, so a RuleType without a branch
    // here fails to compile.
    return when (this) {
        RuleType.BlockStart -> ApiLevelCheck(operands)
        RuleType.BlockEnd -> BlockEndOperator(operands)
        RuleType.CallBlock -> CallBlockNode(operands)
        RuleType.Debugger -> DebuggerInstruction(operands)
        RuleType.HostCheck -> HostCheck(operands)
        RuleType.SchemeCheck -> SchemeCheckFunction(operands)
        RuleType.HasPort -> HasPortRule(operands)
        RuleType.PortCheck -> PortCheck(operands)
        RuleType.HasUser -> UserPresentCondition(operands)
        RuleType.UserCheck -> UserCheckRule(operands)
        RuleType.HasPassword -> PasswordPresentRule(operands)
        RuleType.PasswordCheck -> PasswordCheckExpression(operands)
        RuleType.HasPath -> HasPathCondition(operands)
        RuleType.PathCheck -> PathCheckOperator(operands)
        RuleType.HasFragment -> HasFragmentRule(operands)
        RuleType.FragmentCheck -> FragmentCheck(operands)
        RuleType.HasQuery -> HasQueryOperator(operands)
        RuleType.HasQueryParam -> HasQueryParamMatcher(operands)
        RuleType.QueryParamCount -> QueryParamCountInstruction(operands)
        RuleType.QueryParamCheck -> QueryParamCheckNode(operands)
        RuleType.MethodCheck -> HttpFieldExpression(operands)
        RuleType.HasBody -> HasBodyInstruction(operands)
        RuleType.HasHeader -> HasHeaderValidator(operands)
        RuleType.HeaderCheck -> HeaderCheckOperator(operands)
        RuleType.HasCookies -> CookiesRequestRule(operands)
        RuleType.HasCookieName -> HasCookieNameCheck(operands)
        RuleType.CookieCheck -> CookieCheckOperator(operands)
        // lazyUser is passed on unevaluated; only these property rules, Sample in its older form
        // with api, and Log receive it.
        RuleType.HasProperty -> HasPropertyCondition(operands, lazyUser)
        RuleType.PropertyCheck -> PropertyCheckOperation(operands, lazyUser)
        RuleType.HasKey -> HasKeyInstruction(operands)
        RuleType.KeyCheck -> KeyCheckInstruction(operands)
        // The VersionSettings flag chooses how SampleInstruction is built. The older form needs
        // only api. The newer one also needs dataStore.
        RuleType.Sample ->  if (VersionSettings.getInstance.isOlderVersionEnabled) {
            if (api != null) {
                // With api, the older form also gets lazyUser; without it, only operands,
                // bucketHandler and sampleBuffer are passed, leaving the rest to constructor
                // defaults.
                SampleInstruction(operands, bucketHandler, api, lazyUser, sampleBuffer)
            } else {
                SampleInstruction(operands, bucketHandler, sampleBuffer = sampleBuffer)
            }
        } else {
            // Both api and dataStore must be non-null; if either is missing, neither is passed,
            // and only config and orbuCodeConfig go along.
            if (api != null && dataStore != null) {
                SampleInstruction(operands, bucketHandler, api, dataStore = dataStore, config = config, orbuCodeConfig = orbuCodeConfig, sampleBuffer = sampleBuffer)
            } else {
                SampleInstruction(operands, bucketHandler, config = config, orbuCodeConfig = orbuCodeConfig, sampleBuffer = sampleBuffer)
            }
        }
        // BucketConfig is the only rule besides Sample and Log that receives bucketHandler.
        RuleType.BucketConfig -> BucketConfigRule(operands, bucketHandler)
        RuleType.Log -> {
            // Log always gets both user and lazyUser plus both configs; api is added only when
            // non-null.
            if (api != null) {
                LogInstruction(operands, bucketHandler, lazyUser, user, config, orbuCodeConfig, api)
            } else {
                LogInstruction(operands, bucketHandler, lazyUser, user, config, orbuCodeConfig)
            }
        }
        RuleType.MatchKeySubset -> KeySubsetMatchInstruction(operands)
        RuleType.HostCIDRCheck -> HostCidrCheckInstruction(operands)
    }
}
