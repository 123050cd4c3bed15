/*
 * Opens DebugTakePhotoFragment through DebugActivity.addFragment, but only when the fragment's
 * lifecycleActivity is a DebugActivity; otherwise nothing happens.
 */
package com.ss.android.business.debug

class TakePhotoLogAction(val fragment: DebugFragment): () -> Unit {
    override fun invoke() {
        val activity = fragment.lifecycleActivity

        // 在DebugActivity中打开拍照尺寸页面
        (activity as? DebugActivity)?.let {
            it.addFragment(DebugTakePhotoFragment())
        }
    }
}
