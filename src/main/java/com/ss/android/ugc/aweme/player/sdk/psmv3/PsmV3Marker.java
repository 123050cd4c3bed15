/*
 * Empty final class with no fields, methods or declared constructors.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3;

public final class PsmV3Marker {
}
