/*
 * Pairs a check mode with an optional AbTestSetting callback, as immutable data.
 */
package pdp.request

import com.bytedance.ixnevik.pdp.api.CheckMode
import rule.AccountLoginEventBuilder

data class CheckConfig(
    val checkMode: CheckMode,
    val callback: AccountLoginEventBuilder.AbTestSetting?
)
