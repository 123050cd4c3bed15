/*
 * Adapts a Kotlin lambda to View.OnClickListener, calling it on each click.
 */
package com.ss.android.business.profile.header

import android.view.View

class FunctionClickListener(val listener: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        listener()
    }
}
