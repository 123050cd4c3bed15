/*
 * Keeps a DummySurface and presents it as a no-argument, Unit-returning function type.
 */
package com.ss.android.ugc.playerkit.videoview

import com.ss.android.ugc.aweme.player.sdk.util.DummySurface

private class ReleaseSurfaceAction(private val surface: DummySurface) : () -> Unit {
    override fun invoke() {

    }

}
