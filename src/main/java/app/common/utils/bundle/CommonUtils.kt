package app.common.utils.bundle

import android.os.Bundle
import android.os.Parcelable
import kotlin.reflect.KFunction
import kotlin.reflect.full.primaryConstructor

object CommonUtils {
    /** The [cls] value that [args] keeps under the class name (see app.common.base.param), or null. */
    @Suppress("DEPRECATION")
    fun readParcelable(cls: Class<out Parcelable>, args: Bundle): Parcelable? {
        args.classLoader = cls.classLoader
        return args.getParcelable<Parcelable>(cls.name)?.takeIf { cls.isInstance(it) }
    }

    /** The primary constructor of [cls], to build it from its defaults. */
    fun findPrimaryConstructor(cls: Class<*>): KFunction<*>? = cls.kotlin.primaryConstructor
}
