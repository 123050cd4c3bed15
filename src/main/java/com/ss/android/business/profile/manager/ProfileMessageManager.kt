package com.ss.android.business.profile.manager

/**
 * The profile page's messages, held while its view model lives. No file hands it any, so
 * [clear], which the view model calls when it goes, has nothing to drop.
 */
class ProfileMessageManager {
    fun clear() = Unit
}
