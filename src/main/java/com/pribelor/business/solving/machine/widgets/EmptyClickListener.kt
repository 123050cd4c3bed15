/*
 * Does nothing on click, so registering it only makes a view consume taps.
 */
package com.pribelor.business.solving.machine.widgets

import android.view.View

object EmptyClickListener: View.OnClickListener {
    override fun onClick(v: View?) {}
}
