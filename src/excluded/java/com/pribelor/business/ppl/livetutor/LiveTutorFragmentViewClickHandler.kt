/*
 * Stateless singleton that passes every clicked view to ViewUtils.onViewClick.
 */
package com.pribelor.business.ppl.livetutor

import android.view.View
import lib.view.common.util.ViewUtils

object LiveTutorFragmentViewClickHandler : (View) -> Unit {

    override fun invoke(view: View) {
        ViewUtils.onViewClick(view)
    }

}
