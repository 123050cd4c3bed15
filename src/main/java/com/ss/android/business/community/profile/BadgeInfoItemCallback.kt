/*
 * Hooks a badge holder calls while binding: whether to animate, whether tap replay is allowed, and
 * playback sound.
 */
package com.ss.android.business.community.profile

interface BadgeInfoItemCallback {
    fun checkToPlayBadgeAnim(resource: BadgeInfoItem): Boolean
    fun isSelf(): Boolean
    fun playMusic()
}
