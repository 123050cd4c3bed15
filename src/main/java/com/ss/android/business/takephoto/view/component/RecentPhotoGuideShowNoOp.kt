/*
 * One shared callback that does nothing, for places that need a () -> Unit.
 */
package com.ss.android.business.takephoto.view.component

internal object RecentPhotoGuideShowNoOp : () -> Unit {
    override fun invoke() {
    }
}
