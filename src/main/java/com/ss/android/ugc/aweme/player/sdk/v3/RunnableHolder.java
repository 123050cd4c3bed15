/*
 * Immutable wrapper for one Runnable; the nested builder only holds the Runnable before the holder
 * is constructed.
 */
package com.ss.android.ugc.aweme.player.sdk.v3;

public final class RunnableHolder {
    public final Runnable runnable;

    public RunnableHolder(Runnable runnable) {
        this.runnable = runnable;
    }

    public static final class RunnableHolderBuilder {
        public Runnable runnable;
    }
}
