// Stand-in for the ticket guard SDK (outside SDK, not served by any registry; sign-in is not
// rebuilt): the SDK's manager once it started, with its start parameters; it does not start here.
package com.bytedance.android.sdk.syviria

import android.content.Context
import org.json.JSONObject

internal object SyviRiaHolder {
    @Volatile
    var manager: SyviRiaManager? = null
}

abstract class SyviRiaManager {
    abstract val initParam: InitParam
    abstract val config: Any?

    class InitParam(val applicationContext: Context?, val monitor: Monitor)

    interface Monitor {
        fun onEvent(name: String, params: JSONObject)
    }
}
