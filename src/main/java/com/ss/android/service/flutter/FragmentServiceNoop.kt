/*
 * Implements IFragmentService with a popup method that does nothing when called.
 */
package com.ss.android.service.flutter

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity

@Keep
class FragmentServiceNoop : IFragmentService {

    override fun showDDLPopup(activity: FragmentActivity) {
    }
}
