package com.ss.android.business.sdk.intercept;

import java.net.URI;

import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;

public final class SafeUriParser {
    @NotNull
    public static final SafeUriParser INSTANCE;

    static {
        SafeUriParser safeUriParser = new SafeUriParser();
        INSTANCE = safeUriParser;
    }

    // Returns null when the string is not a valid URI.
    public static URI parseUri(String str) {
        Object result;
        // The catch takes any Throwable, including the NullPointerException that URI throws for a
        // null str. A null input therefore also returns null.
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(new URI(str));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // A failed Result is turned into null before the cast.
        if (Result.isFailure_impl(result)) {
            result = null;
        }
        return (URI) result;
    }
}
