/*
 * Makes a context use the given Resources by writing them, via reflection, into its mResources
 * field and into its LoadedApk; mTheme is cleared so that a theme is rebuilt from the new
 * resources.
 */
package com.ss.android.common.utility.utils

import android.content.Context
import android.content.res.Resources
import android.view.ContextThemeWrapper
import com.ss.android.common.utility.extension.runSafely
import kotlin.jvm.internal.Ref

// Swaps in the given resources on the context, drops its cached theme and updates its LoadedApk
internal class ResourcesHook(private val base: Context,
                             private val resources: Resources):()->Unit {
    override fun invoke() {
        // Theme wrappers have their fields looked up on ContextThemeWrapper itself rather than on
        // the runtime subclass.
        if (base is ContextThemeWrapper) {
            setFieldValue(ContextThemeWrapper::class.java, "mResources", base, resources)
            setFieldValue(ContextThemeWrapper::class.java, "mTheme", base, null)
        } else {
            setFieldValue(base.javaClass, "mResources", base, resources)
            setFieldValue(base.javaClass, "mTheme", base, null)
        }
        val loadedApk = Ref.ObjectRef<Any>()
        runSafely(PackageInfoLookup(loadedApk, base), null)
        // Skipped when the lookup left the ref at its initial null.
        if (loadedApk.element != null) {
            setFieldValue(loadedApk.element!!.javaClass, "mResources", loadedApk.element, resources)
        }
    }
}
