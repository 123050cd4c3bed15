// Stand-in for the account (sign-in) SDK's exception reporter hook (outside SDK, not served by any
// registry): the SDK hands its business exceptions to the reporter the app gives it.
package com.bytedance.sdk.account.utils;

import java.util.Map;

public interface IExceptionReporter {
    void reportBizException(String logType, Throwable throwable, String message, Map<String, String> filters, boolean isHigh);
}
