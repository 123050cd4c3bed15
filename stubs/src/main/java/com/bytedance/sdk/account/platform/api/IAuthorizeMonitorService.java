// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// monitors third-party authorizations.
package com.bytedance.sdk.account.platform.api;

public interface IAuthorizeMonitorService {
}
