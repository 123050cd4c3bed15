package common.extensions

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.common.utility.extension.findActivity
import kotlin.reflect.KClass

object ViewUtils {
    /** The nearest fragment above [fragment] that is a [parentClass], or null. */
    fun <T : Fragment> findParentFragment(fragment: Fragment, parentClass: KClass<T>): T? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parentClass.isInstance(parent)) {
                @Suppress("UNCHECKED_CAST")
                return parent as T
            }
            parent = parent.parentFragment
        }
        return null
    }

    /** The item presenters are made for a list only: a missing parent is an error. */
    fun checkParent(parent: ViewGroup?) {
        requireNotNull(parent) { "parent" }
    }

    /** The activity [context] is, or wraps. */
    fun getActivity(context: Context?): Activity? = findActivity(context)
}
