// Stand-in for the Gecko SDK's offline resource loader (outside SDK, not served): opens a file of
// the newest downloaded version of a channel, in the layout the app's Gecko service keeps
// (files/gecko_offline/<access key>/<channel>/<version>/<file>).
package gecko

import android.content.Context
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

class GeckoResourceLoader(context: Context, accessKey: String) {
    val channel = Channel(File(File(context.filesDir, "gecko_offline"), accessKey))

    class Channel(private val root: File) {
        private var version = 0L

        /** Opens "<channel>/<file>" from the channel's newest version. */
        fun openFile(path: String): InputStream {
            val channel = path.substringBefore('/')
            val newest = File(root, channel).listFiles { file -> file.isDirectory && file.name.toLongOrNull() != null }
                ?.maxByOrNull { it.name.toLong() } ?: throw FileNotFoundException(path)
            version = newest.name.toLong()
            return File(newest, path.substringAfter('/')).inputStream()
        }

        /** The version the last opened file came from; 0 before any. */
        fun getVersion(): Long = version
    }
}
