/*
 * Picks a grid feature's text in order: trimmed server text, then the given string resource, then
 * a string resource named by localKey, and an empty string when all of them are blank.
 */
package com.ss.android.business.homepagev2.grid

import android.content.Context
import androidx.annotation.StringRes

object HomeGridFeatureTextResolver {
    fun resolveText(
        context: Context,
        localKey: String?,
        serverText: String,
        @StringRes defaultStringRes: Int?,
    ): String {
        return serverText.trim().takeIf { it.isNotEmpty() }
            ?: defaultStringRes?.let { context.getString(it).trim().takeIf(String::isNotEmpty) }
            ?: resolveLocalText(context, localKey).orEmpty()
    }

    private fun resolveLocalText(context: Context, key: String?): String? {
        val stringName = key?.takeIf { it.isNotBlank() }
        if (stringName != null) {
            // The lookup by name runs at runtime; getIdentifier gives 0 when no string with that
            // name exists in this package.
            val id = context.resources.getIdentifier(stringName, "string", context.packageName)
            if (id > 0) {
                return context.getString(id).takeIf { it.isNotBlank() }
            }
        }

        return null
    }
}
