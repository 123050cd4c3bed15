// Stand-in for the account (sign-in) SDK's TTP settings (outside SDK, not served by any registry;
// sign-in is not rebuilt): routing is off unless enabled; the routing lists the SDK reads have no
// source in the app's settings and stay empty.
package com.bytedance.sdk.account.region;

import java.util.Collections;
import java.util.List;

public final class TTPSettingsObject {
    public final boolean disabled;
    public final List<String> validInvocationList = null;
    public final List<String> exclude_paths = Collections.emptyList();
    public final List<String> mobile_send_code_paths = Collections.emptyList();
    public final List<Integer> exclude_sms_code_type = Collections.emptyList();
    public final List<String> email_send_code_paths = Collections.emptyList();
    public final List<Integer> exclude_email_code_type = Collections.emptyList();

    public TTPSettingsObject(boolean enabled, List<String> hostList, List<String> domainList, List<Integer> statusCodes,
                             List<String> pathList, List<Integer> errorCodes, List<String> regionList, Integer retryCount,
                             Object extra, Boolean reportEnabled) {
        this.disabled = !enabled;
    }
}
