// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the default monitor of third-party authorizations.
package kc0;

import com.bytedance.sdk.account.platform.api.IAuthorizeMonitorService;

public final class AuthorizeMonitorServiceImpl implements IAuthorizeMonitorService {
}
