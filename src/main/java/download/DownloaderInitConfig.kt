package download

import android.content.Context
import network.DownloadNetworkClient
import payload.JsonPayload

/**
 * What the downloader is started with: the app context, the network client its requests go
 * through and the JSON settings payload.
 */
class DownloaderInitConfig(val context: Context) {
    var networkImpl: DownloadNetworkClient? = null
    var jsonPayload: JsonPayload? = null
}
