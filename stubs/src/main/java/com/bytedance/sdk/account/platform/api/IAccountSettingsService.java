// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the account settings the SDK fetched, as JSON text.
package com.bytedance.sdk.account.platform.api;

public interface IAccountSettingsService {
    String getAccountSettingsConfig();
}
