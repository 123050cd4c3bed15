/*
 * Forwards every click, whatever the view, to PermissionUtils.openAppDetail with the held
 * activity.
 */
package com.ss.android.common.utility.utils

import android.view.View
import androidx.fragment.app.FragmentActivity

internal class ActivityClickListener(val activity: FragmentActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        PermissionUtils.openAppDetail(activity)
    }
}
