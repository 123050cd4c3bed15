/*
 * Returns the wrapped PageSolveResultFragment's child FragmentManager, looked up anew at every
 * invocation.
 */
package com.pribelor.business.fullpage.query

import androidx.fragment.app.FragmentManager

private class HeaderPreviewFragmentManager(
    private val fragment: PageSolveResultFragment
) : Function0<FragmentManager> {
    override fun invoke(): FragmentManager = fragment.childFragmentManager
}
