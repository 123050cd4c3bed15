/*
 * Holds the integer constant for the ready prefetch state, value 0.
 */
package com.ss.android.business.web.prefetch;

public final class PrefetchStateReady {

    public static final int STATE_READY = 0;

}
