/*
 * Declares the account contract: recording sign-in info, login state, user info, logout, state
 * listeners, a POST helper and Google and Facebook platform data. User info can be read in two
 * ways: as a StateFlow of snapshots that can be observed, or through a direct getter. Methods that
 * take a trailing Continuation and return Object follow Kotlin's suspend convention, so callers
 * resume through that continuation.
 */
package com.ss.android.service.account;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface AccountService {

    /**
     * 记录当前signInfo
     */
    void setSignInfoRecorder(SignInInfo info);

    SignInInfo getSignInfoRecorder();

    /**
     * Uses the suspend convention: the Object returned is either the result or a suspension
     * marker.
     */
    Object syncUserExtraInfo(@NotNull Continuation<? super Unit> continuation);

    Object refreshUserInfo(@NotNull Continuation<? super Unit> continuation);

    @NotNull StateFlow<UserInfoSnapshot> getUserInfoFlow();

    boolean isLogin();

    UserInfo getUserInfo();

    @NotNull String getOdinId();

    Object logout(@NotNull LogoutCallback callback, @NotNull Continuation<? super Unit> continuation);

    Object logOut(
            boolean enableSmartQuickAccountSwitch,
            @NotNull Function1<? super Boolean, Unit> callback,
            @NotNull Continuation<? super Unit> continuation);

    /**
     * The callback receives the new login state; listenOnce selects a single delivery rather than
     * continued delivery.
     */
    void registerLoginStateChangeListener(@NotNull Function1<? super Boolean, Unit> callback, boolean listenOnce);

    void registerOidChangeListener(@NotNull Function1<? super Long, Unit> callback, boolean listenOnce);

    void doCommonPostRequestUrl(
            @NotNull String url,
            @NotNull HashMap<String, String> paramMap,
            @NotNull Function1<? super JSONObject, Unit> callback);

    @NotNull Pair<String, String> getGooglePlatformInfo();

    @NotNull Pair<String, String> getFaceBookPlatformInfo();

    void getGoogleLoginAuthorizeToken(@NotNull Function1<? super String, Unit> callback);

    void getFaceBookLoginAuthorizeToken(@NotNull Function1<? super String, Unit> callback);
}
