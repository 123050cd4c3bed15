/*
 * Wraps one fixed fragment as a function that always returns it.
 */
package com.pribelor.business.glivetutor.tutorchat

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
