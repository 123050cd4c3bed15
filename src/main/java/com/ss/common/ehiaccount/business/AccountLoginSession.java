/*
 * Keeps per-login state: the Google and Facebook activity-result handlers that the result routers
 * use once and then clear, plus the listener contract for login outcomes.
 */
package com.ss.common.ehiaccount.business;

import com.bytedance.sdk.account.platform.api.IFacebookService;
import com.bytedance.sdk.account.platform.api.IGoogleService;
import com.bytedance.sdk.account.user.IBDAccountUserEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the pending Google and Facebook activity result handlers of a login.
 */
public final class AccountLoginSession {
    /**
     * Null when no Google result is awaited; the routers reset it after any result with request
     * code 2300.
     */
    public IGoogleService.CallbackHandler googleHandler;
    public IFacebookService.CallbackHandler facebookHandler;

    public static final class LoginSessionUtils {
    }

    public interface LoginResultListener {
        /**
         * The user may be non-null even on failure, because the platform callbacks pass on any
         * userInfo the failed response carries.
         */
        void onFailure(IBDAccountUserEntity user, @NotNull ApiErrorHelper.ApiError error);

        void onSuccess(IBDAccountUserEntity user);
    }
}
