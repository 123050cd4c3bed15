// Stand-in for the ALog SDK's log location (outside SDK, not served): the directory its files
// would be written to, under the app's files.
package logging

import android.content.Context
import java.io.File

object LogPaths {
    fun getLogDir(context: Context): File = File(context.filesDir, "alog")
}
