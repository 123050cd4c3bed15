/*
 * Supplies the fragment's child FragmentManager as a nullable value. It hands the inner provider
 * to ExtensionUtils.safeInvoke with null as the second argument, then casts the result to
 * FragmentManager?.
 */
package com.pribelor.business.drabetia.view

import androidx.fragment.app.FragmentManager
import com.ss.android.common.utility.extension.ExtensionUtils

internal class DrabeTiaCourseSelectionFragmentCreateViewLambda(private val fragment: DrabeTiaCourseSelectionFragment) : () -> FragmentManager? {
    override fun invoke(): FragmentManager?  {
        val hostFragment = fragment
        val childManagerProvider = DrabeTiaCourseSelectionFragmentCreateViewInnerLambda(hostFragment)
         return ExtensionUtils.safeInvoke(childManagerProvider, null) as FragmentManager?
    }
}
