/*
 * Returns the result fragment's child fragment manager, which is read again on every call.
 */
package com.pribelor.business.fullpage.query

import androidx.fragment.app.FragmentManager

class CheckAnswerPanelFragmentManagerProvider (private val fragment: PageSolveResultFragment) : () -> FragmentManager? {

    override fun invoke(): FragmentManager? {
        return fragment.childFragmentManager
    }
}
