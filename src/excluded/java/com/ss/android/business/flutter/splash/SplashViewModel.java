package com.ss.android.business.flutter.splash;

import android.os.Bundle;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.u0_2;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import flutter.service.FlutterServiceDelegate;
import boxing.Boxing;

public final class SplashViewModel extends ViewModel {
    @NotNull
    public final d0_2<Pair<Integer, Bundle>> nextPageEvent = new d0_2<>();

    /**
     * With checkAgeConfig set, the page choice is left to the age-config block and nothing is
     * posted here. Otherwise code 3 is posted when the new user guide should show, else 0, each
     * with an empty Bundle.
     */
    public final Object resolveNextPage(boolean checkAgeConfig, Continuation<? super Unit> continuation) {
        Object suspended;
        if (checkAgeConfig) {
            Object result = BuildersKt.withContext(u0_2.c, new SplashViewModel$checkAgeConfig$2(this, null), continuation);
            suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Hand the suspension marker back while the age check is still running.
            if (result == suspended) {
                return result;
            }
        } else if (FlutterServiceDelegate.INSTANCE.shouldShowNewUserGuide()) {
            this.nextPageEvent.i(new Pair<>(Boxing.boxInt(3), Bundle.EMPTY));
        } else {
            this.nextPageEvent.i(new Pair<>(Boxing.boxInt(0), Bundle.EMPTY));
        }
        return Unit.INSTANCE;
    }

    /**
     * Entry point for callers that cannot suspend; the work is handed off with this ViewModel's
     * scope.
     */
    public final void launchNextPage(boolean checkAgeConfig) {
        BuildersKt.c(ViewModelKt.getViewModelScope(this), null, null, new SplashViewModel$launchNextPage$1(checkAgeConfig, this, null), 3);
    }

    public static final class Companion {
    }
}
