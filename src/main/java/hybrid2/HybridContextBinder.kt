/*
 * Declares a contract for binding an Android Context, with a warmUp helper.
 */
package hybrid2

import android.content.Context

interface HybridContextBinder {

    fun bindContext(context: Context)

    object Defaults {
        fun warmUp(context: Context) {
            context.toString()
        }
    }
}
