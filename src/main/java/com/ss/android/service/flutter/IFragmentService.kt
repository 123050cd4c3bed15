/*
 * Single hook to show the DDL popup on a FragmentActivity.
 */
package com.ss.android.service.flutter

import androidx.fragment.app.FragmentActivity

interface IFragmentService {
    fun showDDLPopup(activity: FragmentActivity)
}
