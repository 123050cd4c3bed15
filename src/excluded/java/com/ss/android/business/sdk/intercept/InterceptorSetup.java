package com.ss.android.business.sdk.intercept;

import app.debug2.DebugServiceProxy;
import app.isolate.IsolateServiceProxy;
import app.settings.SettingsManager;
import com.bytedance.sdk.account.region.TTPInterceptor;
import com.bytedance.sdk.account.region.TTPSettingsObject;
import com.bytedance.sdk.account.region.TTPSettingsProvider;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.ss.android.common.utility.context.BaseApplication;
import com.ss.android.common.utility.extension.ExtensionUtils;
import com.ss.android.common.utility.utils.ChannelUtils;
import com.ss.android.infrastructure.settings.IAppSettings;
import login.assurance.LoginAssuranceConfig;
import login.assurance.LoginAssuranceConfigProvider;
import login.assurance.LoginAssuranceInterceptor;
import network.intercept.Interceptor;
import settings.account.AccountAssuranceConfig;
import settings.account.AccountTtpConfig;
import syrilor.interceptor.SyriLorInterceptor;

import org.jetbrains.annotations.NotNull;

public final class InterceptorSetup {
    /**
     * Interceptors are handed to RetrofitUtils.a in the order of the calls below. Moving a call
     * changes its position relative to the others.
     */
    public static final void registerInterceptors() {
        // The error handler is installed before any interceptor is registered.
        ExtensionUtils.setErrorHandler(NetworkInterceptorHelper$initRxJavaErrorHandler$2.INSTANCE, NetworkInterceptorHelper$initRxJavaErrorHandler$1.INSTANCE);
        // SseMockInterceptor is added only on a local-test channel, and then it comes ahead of
        // every other interceptor.
        if (ChannelUtils.isLocalTest(BaseApplication.Companion.getAppContext())) {
            RetrofitUtils.a(new SseMockInterceptor());
        }
        RetrofitUtils.a(new TTPInterceptor(AccountSettingsProvider.INSTANCE));
        AccountAssuranceProvider accountAssuranceProvider = AccountAssuranceProvider.INSTANCE;
        RetrofitUtils.a(new LoginAssuranceInterceptor());
        RetrofitUtils.a(new CommonParamsInterceptor());
        RetrofitUtils.a(new Wait4DidInterceptor());
        RetrofitUtils.a(new EnvRoutingInterceptor());
        RetrofitUtils.a(new SyriLorInterceptor());
        RetrofitUtils.a(new ServerTimeInterceptor());
        // The debug mock interceptor is added last. It is added only when mocking is on and the
        // isolate service returns one; a null result adds nothing.
        if (DebugServiceProxy.INSTANCE.isMockOn()) {
            Interceptor mockInterceptor = IsolateServiceProxy.INSTANCE.getMockInterceptor();
            if (mockInterceptor != null) {
                RetrofitUtils.a(mockInterceptor);
            }
        }
    }

    /**
     * Reads the TTP config from app settings on every get() call and keeps no cached copy, so a
     * settings change shows on the next call.
     */
    public static final class AccountSettingsProvider implements TTPSettingsProvider {
        @NotNull
        public static final AccountSettingsProvider INSTANCE = new AccountSettingsProvider();

        @Override // com.bytedance.sdk.account.region.TTPSettingsProvider
        @NotNull
        public final TTPSettingsObject get() {
            AccountTtpConfig ttpConfig = SettingsManager.getSettings(IAppSettings.class).accountTTPConfigSettings();
            // Arguments must follow TTPSettingsObject's constructor order. retryCount and
            // reportEnabled are passed boxed.
            return new TTPSettingsObject(ttpConfig.enabled, ttpConfig.hostList, ttpConfig.domainList, ttpConfig.statusCodes, ttpConfig.pathList, ttpConfig.errorCodes, ttpConfig.regionList, Integer.valueOf(ttpConfig.retryCount), null, Boolean.valueOf(ttpConfig.reportEnabled), 256, null);
        }
    }

    /**
     * Like AccountSettingsProvider, this reads app settings on every get() and caches nothing.
     */
    public static final class AccountAssuranceProvider implements LoginAssuranceConfigProvider {
        @NotNull
        public static final AccountAssuranceProvider INSTANCE = new AccountAssuranceProvider();

        @Override // login.assurance.LoginAssuranceConfigProvider
        @NotNull
        public final LoginAssuranceConfig get() {
            AccountAssuranceConfig accountAssuranceConfig = SettingsManager.getSettings(IAppSettings.class).accountAssuranceConfigSettings();
            return new LoginAssuranceConfig(accountAssuranceConfig.errorCodes, accountAssuranceConfig.pathList, accountAssuranceConfig.timeoutMs, accountAssuranceConfig.enabled);
        }
    }
}
