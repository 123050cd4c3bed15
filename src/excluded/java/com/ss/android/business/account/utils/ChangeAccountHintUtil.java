/*
 * Shows a confirmation dialog for the solving-page account hint and suspends the calling coroutine
 * until the dialog's click handler hands back a result. Only the SOLVING_PAGE hint does anything;
 * every other hint returns Unit at once. The method is a hand-written suspend function. It wraps
 * the caller's continuation, logs a stability event, starts a side coroutine with the current page
 * name, shows the dialog, and then returns either the COROUTINE_SUSPENDED marker or Unit.
 */
package com.ss.android.business.account.utils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.o_2;

import com.welsato.common.track.LogParams;
import com.welsato.common.track.PageInfo;
import com.ss.android.business.account.signinup.signin.ChangeAccountHint;
import com.ss.android.business.account.widget.ChangeAccountHintDialog;
import com.ss.android.common.utility.extension.ExtensionUtils;
import com.ss.commonbusiness.context.BaseActivity;
import com.ss.commonbusiness.context.track.TrackEventsKt;

import coroutinedebug.SuspendProbes;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.h1_2;
import kotlinx.coroutines.internal.u_2;

import org.jetbrains.annotations.NotNull;

public final class ChangeAccountHintUtil {

    public static final int defaultValue = 0;

    public static Object showSolvingPageHint(@NotNull ChangeAccountHint hint, @NotNull o_2 host, @NotNull FragmentManager manager, @NotNull Continuation<? super Unit> continuation) {
        switch (hint) {
            case SOLVING_PAGE: {
                // Wrapping the intercepted continuation lets the dialog callback resume the caller
                // on the caller's dispatcher, and SafeContinuation throws if anything tries to
                // resume it a second time.
                SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
                LogParams params = new LogParams();
                params.put("type", "sign_in_show_switch_account_alert");
                TrackEventsKt.logEvent("dev_feature_stability", params, false);
                ChangeAccountHintDialog dialog = new ChangeAccountHintDialog();
                BaseActivity activity;
                if (host instanceof BaseActivity) {
                    activity = (BaseActivity) host;
                } else {
                    activity = null;
                }
                PageInfo currentPageInfo;
                String pageName;
                // The page name stays null when the host is not a BaseActivity or has no current
                // page info, and the side coroutine receives that null as it is.
                if (activity != null && (currentPageInfo = activity.getCurrentPageInfo()) != null) {
                    pageName = currentPageInfo.getPageName();
                } else {
                    pageName = null;
                }
                ExtensionUtils.launch(h1_2.a, u_2.a, null, new ChangeAccountHintUtil$showSolvingPageHint$2$1(pageName, null), 2);
                // The click handler is given safeContinuation, which is how the suspended caller
                // later gets its result.
                dialog.setClick(new ChangeAccountHintUtil$showSolvingPageHint$2$2(safeContinuation));
                dialog.show(manager, "SolvingPageChangeAccountHint");
                // Suspends until the dialog's click callback resumes the continuation.
                Object result = safeContinuation.getOrThrow();
                // If no click has happened yet, getOrThrow returns COROUTINE_SUSPENDED, so the
                // suspension is reported to SuspendProbes and the marker is returned to make the
                // caller wait. If the continuation was already resumed, any value is mapped to
                // Unit.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    SuspendProbes.probeSuspended(continuation);
                }
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
