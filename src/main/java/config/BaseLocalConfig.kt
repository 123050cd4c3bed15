package config

import app.debug2.DebugServiceProxy

/** Local switches the debug service holds. */
object BaseLocalConfig {
    val enableLocalMusic: Boolean
        get() = DebugServiceProxy.instance.enableLocalMusic
}
