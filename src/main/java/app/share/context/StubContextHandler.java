/*
 * Implements the hybrid context binder, but binding any context always throws instead of storing
 * it.
 */
package app.share.context;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import hybrid2.HybridContextBinder;

public class StubContextHandler implements HybridContextBinder {
@Override
public final void bindContext(@NotNull Context context) {
    throw null;
}}
