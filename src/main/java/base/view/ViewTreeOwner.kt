package base.view

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner as findTreeOwner

/** The lifecycle owner of the view's tree, or, before the view is attached, of its context's page. */
fun View.findViewTreeLifecycleOwner(): LifecycleOwner? = findTreeOwner() ?: context as? LifecycleOwner
