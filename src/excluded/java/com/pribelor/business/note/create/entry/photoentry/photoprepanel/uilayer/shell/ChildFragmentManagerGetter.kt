/*
 * Supplies a panel's child fragment manager as a no-argument function, read directly or routed
 * through safeCall.
 */
package com.pribelor.business.note.create.entry.photoentry.photoprepanel.uilayer.shell

import androidx.fragment.app.FragmentManager
import com.common.utils.safeCall

class ChildFragmentManagerGetter(private val panel: PhotoPreviewPanel) : () -> FragmentManager {
    override fun invoke(): FragmentManager = panel.childFragmentManager
}

class ChildFragmentManagerProvider(private val panel: PhotoPreviewPanel) : () -> FragmentManager {
    /**
     * The cast throws if safeCall returns null.
     */
    override fun invoke(): FragmentManager = safeCall(null, ChildFragmentManagerGetter(panel), 1) as FragmentManager
}
