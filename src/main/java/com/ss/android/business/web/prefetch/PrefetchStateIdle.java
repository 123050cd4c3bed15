/*
 * Holds the integer constant for the idle prefetch state, value 0.
 */
package com.ss.android.business.web.prefetch;

public final class PrefetchStateIdle {

    public static final int STATE_IDLE = 0;

}
