package com.ss.android.ugc.aweme.player.sdk.util;

/**
 * Declares no members and cannot be subclassed or given state.
 */
public final class SimUtilMarker {
}
