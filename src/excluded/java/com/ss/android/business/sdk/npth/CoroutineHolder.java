package com.ss.android.business.sdk.npth;

import kotlinx.coroutines.h0_2;
import kotlinx.coroutines.h2_2;
import kotlinx.coroutines.internal.f_2;
import kotlinx.coroutines.t_2;
import kotlinx.coroutines.u0_2;
import kotlinx.coroutines.u_2;

import org.jetbrains.annotations.NotNull;

public final class CoroutineHolder {
    @NotNull
    public static final f_2 appScope;
    @NotNull
    public static final t_2 reportChannel;
    @NotNull
    public static final t_2 reportChannelBackup;

    static {
        // All three are built once when the class loads. Each report channel comes from its own
        // u_2.a() call.
        f_2 scope = h0_2.a(u0_2.a.plus(h2_2.a()));
        appScope = scope;
        reportChannel = u_2.a();
        reportChannelBackup = u_2.a();
    }
}
