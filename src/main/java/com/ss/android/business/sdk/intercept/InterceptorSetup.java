/*
 * Registers the network interceptors with RetrofitUtils in a fixed order, after setting up RxJava
 * error handling. Two interceptors depend on conditions: an SSE mock that is added first on the
 * local-test channel, and a debug mock interceptor that is added last. Two nested singletons turn
 * app settings into the config objects the account interceptors use.
 */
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
import login.assurance.LoginAssuranceInterceptor;
import login.assurance.LoginAssuranceObject;
import login.assurance.LoginAssuranceWrapper;
import network.intercept.Interceptor;
import app.policy.AccountAssuranceConfig;
import settings.account.AccountTtpConfig;
import syrilor.interceptor.SyriLorInterceptor;

import org.jetbrains.annotations.NotNull;

public final class InterceptorSetup {
    /**
     * Interceptors are handed to RetrofitUtils.addInterceptor in the order of the calls below. Moving a call
     * changes its position relative to the others.
     */
    public static final void registerInterceptors() {
        // The RxJava error-handler setup runs through runSafely before any interceptor is added.
        ExtensionUtils.runSafely(RxErrorHandlerSetup.INSTANCE, InitRxJavaErrorLogger.INSTANCE);
        // The SSE mock is added only on the local-test channel. When present, it comes ahead of
        // every other interceptor.
        if (ChannelUtils.isLocalTest(BaseApplication.Companion.getAppContext())) {
            RetrofitUtils.addInterceptor(new SseMockInterceptor());
        }
        // The TTP interceptor gets its configuration through AccountSettingsProvider.
        RetrofitUtils.addInterceptor(new TTPInterceptor(AccountSettingsProvider.INSTANCE));
        AccountAssuranceProvider accountAssuranceProvider = AccountAssuranceProvider.INSTANCE;
        RetrofitUtils.addInterceptor(new LoginAssuranceInterceptor());
        RetrofitUtils.addInterceptor(new CommonParamsInterceptor());
        RetrofitUtils.addInterceptor(new Wait4DidInterceptor());
        RetrofitUtils.addInterceptor(new EnvRoutingInterceptor());
        RetrofitUtils.addInterceptor(new SyriLorInterceptor());
        RetrofitUtils.addInterceptor(new ServerTimeInterceptor());
        // The debug mock interceptor is added only when mocking is on and the isolate proxy
        // returns one. A null result adds nothing, and when present it is last in the chain.
        if (DebugServiceProxy.Companion.getInstance().isMockOn()) {
            Interceptor mockInterceptor = IsolateServiceProxy.INSTANCE.getMockInterceptor();
            if (mockInterceptor != null) {
                RetrofitUtils.addInterceptor(mockInterceptor);
            }
        }
    }

    /**
     * Singleton whose get() reads accountTTPConfigSettings from SettingsManager on each call
     * instead of keeping a copy.
     */
    public static final class AccountSettingsProvider implements TTPSettingsProvider {
        @NotNull
        public static final AccountSettingsProvider INSTANCE = new AccountSettingsProvider();

        @Override // com.bytedance.sdk.account.region.TTPSettingsProvider
        @NotNull
        public final TTPSettingsObject get() {
            AccountTtpConfig ttpConfig = SettingsManager.getSettings(IAppSettings.class).accountTTPConfigSettings();
            // The arguments must follow TTPSettingsObject's constructor order. retryCount and
            // reportEnabled are boxed, and the ninth slot is passed null.
            return new TTPSettingsObject(ttpConfig.enabled, ttpConfig.hostList, ttpConfig.domainList, ttpConfig.statusCodes, ttpConfig.pathList, ttpConfig.errorCodes, ttpConfig.regionList, Integer.valueOf(ttpConfig.retryCount), null, Boolean.valueOf(ttpConfig.reportEnabled));
        }
    }

    /**
     * Singleton whose get() builds a LoginAssuranceObject from the assurance config's path
     * prefixes and its header, query and cookie names, read on each call.
     */
    public static final class AccountAssuranceProvider implements LoginAssuranceWrapper {
        @NotNull
        public static final AccountAssuranceProvider INSTANCE = new AccountAssuranceProvider();

        @Override // login.assurance.LoginAssuranceWrapper
        @NotNull
        public final LoginAssuranceObject get() {
            AccountAssuranceConfig accountAssuranceConfig = SettingsManager.getSettings(IAppSettings.class).accountAssuranceConfigSettings();
            return new LoginAssuranceObject(accountAssuranceConfig.pathPrefixes, accountAssuranceConfig.headerNames, accountAssuranceConfig.queryNames, accountAssuranceConfig.cookieNames);
        }
    }
}
