/*
 * When invoked, finishes the result fragment's host activity, if one is attached.
 */
package com.pribelor.business.fullpage.query

class RemainDialogFinishHandler(
    private val fragment: PageSolveResultFragment
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
    }
}
