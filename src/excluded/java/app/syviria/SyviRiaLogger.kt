/*
 * Exposes one log entry point that reads a SyviRiaManager from z_2.a.
 */
package app.syviria

import com.bytedance.android.sdk.syviria.SyviRiaManager
import com.bytedance.android.sdk.syviria.z_2

object SyviRiaLogger {
    fun log(msg: String) {
        val manager: SyviRiaManager = z_2.a
    }
}
