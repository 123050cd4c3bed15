/*
 * Final implementation of ServiceProvider that declares no members of its own.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3.control;

import lynx.provider.ServiceProvider;

public final class PsmServiceProvider implements ServiceProvider {
}
