/*
 * Ends loading by reporting success, hiding the root view and setting loadingFinished. It then
 * returns a new transaction with s(fragment) and e() applied.
 */
package com.pribelor.business.ppl.question.loadstep

import androidx.fragment.app.FragmentTransaction

import com.android.kwdy.lgradient.GradientConstraintLayout
import com.renvenia.android.h.intelligence.R

import lib.kit.common.ext.hide

/**
 * PPLLoadingFragment: 结束loading的连续动画
 */
class FinishAnimAction(
    private val fragment: PPLLoadingFragment
) : () -> FragmentTransaction? {
    override fun invoke(): FragmentTransaction? {
        fragment.reportLoadingResult(true)
        fragment.view?.findViewById<GradientConstraintLayout>(R.id.rootView)?.hide()
        fragment.activityViewModel.loadingFinished.value = true
        fragment.fragmentManager?.beginTransaction()?.run {
            s(fragment)
            e()
            return this
        }
        // Null is returned when the fragment has no fragmentManager.
        return null
    }
}
