/*
 * Empty final class with no fields, methods or declared constructors.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimpl.parse.portrait;

public final class PortraitParseMarker {
}
