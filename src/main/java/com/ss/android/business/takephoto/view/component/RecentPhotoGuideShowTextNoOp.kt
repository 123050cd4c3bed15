/*
 * One shared callback that ignores its String argument and does nothing.
 */
package com.ss.android.business.takephoto.view.component

internal object RecentPhotoGuideShowTextNoOp : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
