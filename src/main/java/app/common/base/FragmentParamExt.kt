package app.common.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ss.android.common.utility.extension.FragmentParam

/**
 * Puts [p] into the fragment's arguments under its class name, the key that the fragments read
 * their Param with (`arguments?.getParcelable<Param>(Param::class.java.name)`); other arguments stay.
 */
fun Fragment.param(p: FragmentParam<*>) {
    val args = arguments ?: Bundle()
    args.putParcelable(p.javaClass.name, p)
    arguments = args
}
