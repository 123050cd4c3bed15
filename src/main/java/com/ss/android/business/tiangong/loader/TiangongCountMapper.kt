package com.ss.android.business.tiangong.loader

/**
 * Maps a material's pageAnimationType to the animation a page is opened with; 0 means none.
 */
object TiangongCountMapper {
    fun toTargetCount(pageAnimationType: Int): Int? = pageAnimationType.takeIf { it > 0 }
}
