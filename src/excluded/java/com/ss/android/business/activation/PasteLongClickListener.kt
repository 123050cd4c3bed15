/*
 * Long-pressing the attached view reveals the cl_paste panel on InputInvitationCodeActivity.
 * Returning true reports the long click as consumed.
 */
package com.ss.android.business.activation

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R

class PasteLongClickListener(private val activity: InputInvitationCodeActivity) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        (activity.`_$_findCachedViewById`(R.id.cl_paste) as ConstraintLayout).visibility = View.VISIBLE
        return true
    }

}
