package com.ss.android.business.account.utils

import android.view.View
import com.ss.android.common.utility.context.ExtendedActivity
import com.ss.android.common.utility.utils.PermissionRequestResult
import com.ss.android.common.utility.utils.requestPermissionsSuspend

/** The account pages' view and permission helpers. */
object ViewUtils {

    fun setClickListener(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)

    /**
     * Asks the system for the [permissions] the activity lacks. [rationale] is the string that
     * tells why and [showRationaleFirst] whether it is shown before asking; this build asks at once.
     */
    suspend fun requestPermissions(activity: ExtendedActivity, permissions: List<String>, rationale: Int, showRationaleFirst: Boolean): PermissionRequestResult =
        requestPermissionsSuspend(activity, permissions, rationale, true)
}
