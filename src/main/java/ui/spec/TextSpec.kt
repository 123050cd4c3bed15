/*
 * Describes text as a string resource ID or literal text; resolve turns either into a String using
 * the given Context.
 */
package ui.spec

import android.content.Context

sealed interface TextSpec {

    fun resolve(context: Context): String

    data class TextResID(val id: Int) : TextSpec {

        override fun resolve(context: Context): String {
            return context.getString(id)
        }
    }

    data class PlainText(val text: String) : TextSpec {

        override fun resolve(context: Context): String {
            return text
        }
    }
}
