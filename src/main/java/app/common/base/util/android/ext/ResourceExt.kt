package app.common.base.util.android.ext

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.FragmentParam
import com.ss.android.common.utility.extension.setArgs

fun getColor(resId: Int): Int = ContextCompat.getColor(BaseApplication.instance, resId)

fun getString(resId: Int): String = BaseApplication.instance.getString(resId)

/** The fragment's [FragmentParam], kept in its arguments under the param's class name. */
var Fragment.args: FragmentParam<*>?
    get() = arguments?.let { bundle -> bundle.keySet().firstNotNullOfOrNull { bundle.get(it) as? FragmentParam<*> } }
    set(value) {
        value?.let { setArgs(it) }
    }
