package com.ss.android.common.utility.extension

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.base.param
import kotlin.reflect.KClass

/**
 * Generate a key for storing [Parcelable] in the [Fragment.getArguments]
 */
fun <T : Any> argsKeyFor(clazz: KClass<T>): String = "${clazz.java.name}_key.param"

/**
 * Put extra [Parcelable] into the [Fragment.getArguments], unless the fragment's state is already saved
 */
fun <F : Fragment, P : FragmentParcelable<F>> F.putParcelableArg(p: P) {
    // Setting arguments after state is saved throws, so here the argument is silently dropped.
    if (!isStateSaved) {
        // The existing bundle is reused to keep other arguments.
        val args = arguments ?: Bundle()
        args.putParcelable(argsKeyFor(p::class), p)
        arguments = args
    }
}

/** The key a [FragmentParam] is kept under in the arguments: its class name. */
fun argumentKey(clazz: KClass<*>): String = clazz.java.name

@JvmName("argumentKeyOf")
fun KClass<*>.argumentKey(): String = argumentKey(this)

fun paramKey(clazz: KClass<*>): String = argumentKey(clazz)

fun <T : Any> argumentsKey(clazz: KClass<T>): String = argsKeyFor(clazz)

fun Fragment.setArgs(p: FragmentParam<*>) = param(p)

fun Fragment.setArgument(p: FragmentParam<*>) = param(p)

fun Fragment.setParams(p: FragmentParam<*>) = param(p)

fun <F : Fragment, P : FragmentParcelable<F>> F.setParam(p: P) = putParcelableArg(p)

fun <F : Fragment, P : FragmentParcelable<F>> F.putParam(p: P) = putParcelableArg(p)

/** The callers' static form of [setParam] / [putParam], the fragment first. */
object FragmentExtensions {
    @JvmStatic
    fun <F : Fragment, P : FragmentParcelable<F>> setParam(fragment: F, p: P) = fragment.putParcelableArg(p)

    @JvmStatic
    fun <F : Fragment, P : FragmentParcelable<F>> putParam(fragment: F, p: P) = fragment.putParcelableArg(p)
}
