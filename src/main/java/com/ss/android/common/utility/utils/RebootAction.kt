/*
 * Ends the app by killing its own process when invoked.
 */
package com.ss.android.common.utility.utils

import android.os.Process

internal object RebootAction:()->Unit {
    override fun invoke() {
        Process.killProcess(Process.myPid())
    }

}
