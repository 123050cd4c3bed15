/*
 * Supplies, on each call, the child FragmentManager of the wrapped PageSolveResultFragment, read
 * fresh.
 */
package com.pribelor.business.fullpage.query

import androidx.fragment.app.FragmentManager

private class CreateViewFragmentManager(
    private val fragment: PageSolveResultFragment
) : Function0<FragmentManager> {
    override fun invoke(): FragmentManager = fragment.childFragmentManager
}
