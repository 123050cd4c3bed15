package app.kit.fragment.ext

import androidx.fragment.app.Fragment
import common.extensions.ViewUtils
import kotlin.reflect.KClass

/** The nearest fragment above this one that is a [parentClass], or null. */
fun <T : Fragment> Fragment.findFragmentByClass(parentClass: KClass<T>): T? =
    ViewUtils.findParentFragment(this, parentClass)
