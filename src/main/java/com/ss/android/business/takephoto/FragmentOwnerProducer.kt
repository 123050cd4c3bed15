/*
 * Function object that returns the fragment it was built with on every call.
 */
package com.ss.android.business.takephoto

import androidx.fragment.app.Fragment

// Fragment 提供者类
class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
