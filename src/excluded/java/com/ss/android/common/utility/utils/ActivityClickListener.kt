package com.ss.android.common.utility.utils

import android.view.View
import androidx.fragment.app.o_2

/**
 * Any click opens the app detail page through PermissionUtils.
 */
internal class ActivityClickListener(val activity: o_2) : View.OnClickListener {
    override fun onClick(view: View?) {
        PermissionUtils.openAppDetail(activity)
    }
}
