/*
 * Click listener singleton whose onClick does nothing for any view, including null.
 */
package com.ss.android.business.takephoto

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {

    }
}
