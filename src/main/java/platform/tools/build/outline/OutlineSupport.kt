package platform.tools.build.outline

import android.content.Context
import lib.tools.outline.support.CommonUtils

/** The start-up tasks' channel property read, under the name these tasks give it. */
object OutlineSupport {
    fun getPropertyString(context: Context, contextName: String, receiver: Context, key: String, default: String, call: String): String =
        CommonUtils.getPrefString(context, contextName, receiver, key, default, call)
}
