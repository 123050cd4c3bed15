/*
 * Empty GeckoMonitor.Callback implementation that declares no members of its own.
 */
package com.ss.android.components_impl.gecko_impl;

import geckomonitor.GeckoMonitor;

public final class GeckoDefaultCallback implements GeckoMonitor.Callback {
}
