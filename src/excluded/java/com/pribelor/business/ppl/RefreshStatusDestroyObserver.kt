/*
 * Lifecycle observer for a FragmentActivity whose O callback dismisses the toast held in
 * outerAction.toastRef, releases outerAction, and then passes itself to the activity lifecycle's
 * c.
 */
package com.pribelor.business.ppl

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class RefreshStatusDestroyObserver(
    val outerAction: LiveTutorJsbAction,
    activity: FragmentActivity,
) : DefaultLifecycleObserver {

    /**
     * Stored as a plain Activity and cast back to AppCompatActivity in O, so O throws if the
     * activity given is not an AppCompatActivity.
     */
    val activity: Activity = activity

    override fun O(owner: LifecycleOwner) {
        outerAction.toastRef?.get()?.dismiss()
        outerAction.release()
        (activity as AppCompatActivity).lifecycle.c(this)
    }
}
