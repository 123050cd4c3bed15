// Stand-in for the account (sign-in) SDK's default TTP settings (outside SDK, not served by any
// registry): routing off.
package com.bytedance.sdk.account.region

object DefaultTTPSettingsProvider : TTPSettingsProvider {
    override fun get(): TTPSettingsObject =
        TTPSettingsObject(false, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), 0, null, false)
}
