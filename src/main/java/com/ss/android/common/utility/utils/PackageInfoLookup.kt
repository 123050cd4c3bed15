package com.ss.android.common.utility.utils

import android.content.Context
import kotlin.jvm.internal.Ref

// Reads the context's LoadedApk (its "mPackageInfo" field) into the given ref
internal class PackageInfoLookup(private val loadedApk: Ref.ObjectRef<Any>,
                                 private val base: Context):()->Unit {
    override fun invoke() {
        val field = findField(base.javaClass, "mPackageInfo")
        // Leaves the ref null when the context class lacks this field, so callers must check it.
        loadedApk.element = if (field != null) {
            field.isAccessible = true
            field.get(base)
        } else {
            null
        }
    }

}
