/*
 * A second (View) -> Unit function object bound to a SuperModelButtonVH, usable as a view
 * callback.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch2

import android.view.View

class SuperModelButtonVHAction2(val superModelButtonVH: SuperModelButtonVH) :
    (View) -> Unit {
    override operator fun invoke(it: View): Unit {
        throw NullPointerException()
    }

}
