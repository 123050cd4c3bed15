package activity.context;

import android.app.Activity;
import android.content.Intent;

import app.lifecycle3.ActivityStackManager;

import com.ss.android.common.utility.context.ActivityResult;
import com.ss.android.common.utility.context.SuspendActivityLauncher;

import router.RouteBuilder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;

import spark.bridge.ActivityExtensionsKtKt;

public final class IntentContextResolver {
    /**
     * Returns null when there is no intent, no valid top activity, the top activity is finishing,
     * or it has no extended handler. Otherwise it returns the activity result, or the coroutine
     * suspend marker if the launch is still pending.
     */
    public static final Object resolveContext(@NotNull RouteBuilder $this$resolveContext, int requestCode, @NotNull Continuation<? super ActivityResult> continuation) {
        Object result;
        Intent intent = $this$resolveContext.getIntent();
        if (intent == null) {
            return null;
        }
        Activity topActivity = ActivityStackManager.getTopValidActivity();
        if (topActivity == null) {
            return null;
        }
        Activity it = topActivity;
        if (it.isFinishing()) {
            return null;
        }
        SuspendActivityLauncher extendedHandler = ActivityExtensionsKtKt.getExtendedHandler(it);
        if (extendedHandler != null) {
            Object launchResult = extendedHandler.startActivityForResultSuspend(intent, requestCode, continuation);
            // Pass the suspend marker back unchanged so the caller is resumed later; casting it to
            // ActivityResult would fail.
            if (launchResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return launchResult;
            }

            result = (ActivityResult) launchResult;
        } else {
            result = (ActivityResult) null;
        }
        return result;
    }
}
