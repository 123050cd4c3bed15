package com.ss.android.business.sdk.intercept;

import java.net.URI;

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
        // The catch takes any Throwable, including the NullPointerException that URI throws for a
        // null str. A null input therefore also returns null.
        try {
            return new URI(str);
        } catch (Throwable th) {
            return null;
        }
    }
}
