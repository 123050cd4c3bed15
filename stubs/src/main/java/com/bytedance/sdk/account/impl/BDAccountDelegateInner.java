// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the account state. No sign-in server answers, so the user is signed out until the app says
// otherwise, has no user info until a test hands one through setUserInfo, and a common request gets an error response.
package com.bytedance.sdk.account.impl;

import android.content.Context;

import com.bytedance.sdk.account.api.BDAccountEventListener;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.response.CommonRequestResponse;
import com.bytedance.sdk.account.platform.api.IAccountSettingsService;
import com.bytedance.sdk.account.user.IBDAccountUserEntity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BDAccountDelegateInner {
    private static volatile BDAccountDelegateInner instance;

    private final List<BDAccountEventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean login;
    private volatile IBDAccountUserEntity userInfo;

    public static BDAccountDelegateInner instance(Context context) {
        return instance();
    }

    public static synchronized BDAccountDelegateInner instance() {
        if (instance == null) {
            instance = new BDAccountDelegateInner();
        }
        return instance;
    }

    /** The signed-in account of a session; no sign-in server answers, so it names no login domain. */
    public MultiAccountItem getMultiAccountItemWithSessionId(String sessionKey) {
        return new MultiAccountItem();
    }

    public static final class MultiAccountItem {
        public String loginDomain;
    }

    public void addListener(BDAccountEventListener listener) {
        listeners.add(listener);
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    /** No sign-in server, so the signed-in user is only the one handed to setUserInfo. */
    public IBDAccountUserEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(IBDAccountUserEntity userInfo) {
        this.userInfo = userInfo;
    }

    /** No sign-in server to ask, so nothing changes. */
    public void tryUpdateUserInfo(String scene) {
    }

    public static CommonRequestProxy getCommonRequestProxy() {
        return new CommonRequestProxy();
    }

    /** No settings server, so the config is empty. */
    public static IAccountSettingsService getSettingsInstance(Context context) {
        return () -> "";
    }

    public static final class CommonRequestProxy {
        /** No account server: the call gets an error response with no result. */
        @SuppressWarnings({"rawtypes", "unchecked"})
        public void doCommonPostRequestUrl(String url, Map<String, String> params, AbsApiCall call) {
            CommonRequestResponse response = new CommonRequestResponse();
            response.error = -1;
            response.errorMsg = "no account server";
            call.onResponse(response);
        }
    }
}
