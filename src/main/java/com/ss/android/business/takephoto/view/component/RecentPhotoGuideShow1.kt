package com.ss.android.business.takephoto.view.component

/**
 * A no-argument callback that does nothing when invoked.
 */
internal object RecentPhotoGuideShow1 : () -> Unit {
    override fun invoke() {
    }
}
