// Stand-in for the prefetch SDK's prefetch process (outside SDK, no registry serves it): how a
// response was served; FALLBACK when it was fetched again rather than taken from a prefetch.
package com.bytedance.ies.tools.prefetch;

public final class PrefetchProcess {
    public HitState hitState;

    public enum HitState {
        FALLBACK
    }
}
