/*
 * Provides the course selection fragment's child FragmentManager, which AndroidX throws for if the
 * fragment is not attached.
 */
package com.pribelor.business.drabetia.view

import androidx.fragment.app.FragmentManager

internal class DrabeTiaCourseSelectionFragmentCreateViewInnerLambda(private val fragment: DrabeTiaCourseSelectionFragment) : () -> FragmentManager {
    override fun invoke(): FragmentManager  {
        return this.fragment.getChildFragmentManager()
    }
}
