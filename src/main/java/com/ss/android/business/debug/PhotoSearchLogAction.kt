/*
 * Debug action that adds a new PhotoSearchLogPage fragment to the host when it is a DebugActivity.
 */
package com.ss.android.business.debug

import core.app.common.feature.photosearch.PhotoSearchLogPage

internal class PhotoSearchLogAction(private val fragment: DebugFragment) : () -> Unit {
    override fun invoke() {
        (fragment.lifecycleActivity as? DebugActivity)?.addFragment(PhotoSearchLogPage())
    }
}
