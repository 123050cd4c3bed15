/*
 * Flags shared across threads: an atomic initialized flag that starts false, and a volatile
 * session id.
 */
package com.pribelor.business.fullpage.query.viewmodel;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class QueryFlags {

    @NotNull
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    @NotNull
    public volatile String sessionId = "";
}
