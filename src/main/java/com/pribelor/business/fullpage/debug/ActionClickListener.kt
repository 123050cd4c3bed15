/*
 * Click listener that ignores the clicked view and runs the supplied action.
 */
package com.pribelor.business.fullpage.debug

import android.view.View

class ActionClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        action.invoke()
    }

}
