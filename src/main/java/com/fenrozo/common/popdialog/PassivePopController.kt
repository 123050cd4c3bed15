/*
 * Pop that a caller checks, shows on an activity, and closes on demand.
 */
package com.fenrozo.common.popdialog

import androidx.fragment.app.FragmentActivity

interface PassivePopController {

    fun showPop(activity: FragmentActivity)

    fun isPopShowing() : Boolean

    fun shouldShow() : Boolean

    fun closePop()
}
