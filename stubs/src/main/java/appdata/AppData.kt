// Stand-in for the app-to-app hook SDK's call record (outside code, no registry serves it): the
// fields the sandbox's App2AppMonitor reads of an intercepted system call.
package appdata

import android.net.Uri

data class AppData(
    val apiName: String? = null,
    val targetPackage: String? = null,
    val targetActivity: String? = null,
    val data: Uri? = null,
    val action: String? = null,
    val isChooser: Boolean? = null,
    val type: String? = null
)
