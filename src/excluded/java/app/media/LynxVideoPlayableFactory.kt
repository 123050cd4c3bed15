/*
 * Builds a new LynxVideoPlayable for the given context on each call.
 */
package app.media

import android.content.Context

object LynxVideoPlayableFactory {
    fun create(context: Context): LynxVideoPlayable = LynxVideoPlayable(context)
}
