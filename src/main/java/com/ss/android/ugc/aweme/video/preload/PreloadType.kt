/*
 * Abstract preload kinds identified by an ExCacheDir. Two kinds are equal only when they are the
 * same runtime class with equal cacheDir, and the hash uses cacheDir alone.
 */
package com.ss.android.ugc.aweme.video.preload

import com.ss.android.ugc.playerkit.model.ExCacheDir

abstract class PreloadType (
    val cacheDir:ExCacheDir
    ){
    object NormalPreloadType:PreloadType(ExCacheDir.Normal)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * Compares runtime classes, so different subclasses sharing a cacheDir are never equal.
         */
        if (javaClass != other?.javaClass) return false

        other as PreloadType

        if (cacheDir != other.cacheDir) return false

        return true
    }

    override fun hashCode(): Int {
        return cacheDir.hashCode()
    }


}
