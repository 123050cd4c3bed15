/*
 * Empty final class with no fields, methods or declared constructors.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3.recycler;

public final class RecyclerMarker {
}
