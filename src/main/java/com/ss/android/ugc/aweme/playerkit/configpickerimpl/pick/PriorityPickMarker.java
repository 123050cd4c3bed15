/*
 * Empty final class with no fields, methods or declared constructors.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimpl.pick;

public final class PriorityPickMarker {
}
