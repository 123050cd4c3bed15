/*
 * Empty GeckoListener implementation that declares no members of its own.
 */
package com.ss.android.components_impl.gecko_impl;

import gecko.GeckoListener;

public final class GeckoDefaultListener implements GeckoListener {
}
