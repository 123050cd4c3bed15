/*
 * Click action for a debug row that copies the row's text through the debug service.
 */
package com.pribelor.business.fullpage.debug

import android.view.View
import app.debug2.DebugServiceProxy

class DebugInfoViewHolderBindAction(private val model: DebugInfoViewItem) : (View) -> Unit {
    override fun invoke(v: View) {
        DebugServiceProxy.instance.debugCopy(model.info.toString())
    }
}
