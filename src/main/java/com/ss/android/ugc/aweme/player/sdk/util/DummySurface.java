/*
 * Subclass of android.view.Surface that adds no fields, methods or constructors.
 */
package com.ss.android.ugc.aweme.player.sdk.util;

import android.view.Surface;

public final class DummySurface extends Surface {
}
