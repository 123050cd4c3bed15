package app.base.fragment.param

import android.os.Bundle
import kotlin.reflect.KFunction
import kotlin.reflect.full.primaryConstructor

/**
 * Reads a fragment's Param from its arguments, where `Fragment.param` puts it (under the Param's
 * class name), and gives the Param's constructor for building one with its default values.
 */
object FragmentViewModelBridge {
    @Suppress("DEPRECATION")
    fun getParam(paramClass: Class<*>, arguments: Bundle): Any? = arguments.get(paramClass.name)

    fun <T : Any> getConstructor(paramClass: Class<T>): KFunction<T>? = paramClass.kotlin.primaryConstructor
}
