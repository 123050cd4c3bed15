/*
 * Holds a SurfaceTextureStoreOwner and presents it as a no-argument, Unit-returning function.
 */
package com.ss.android.ugc.playerkit.videoview

private class HandleMessageAction(private val owner: SurfaceTextureStoreOwner) : () -> Unit  {
    override fun invoke() {

    }

}
