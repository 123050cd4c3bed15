/*
 * Wraps an upload callback as an ErrorCallback, and each report call is forwarded unchanged to
 * that callback's upload method.
 */
package app.monitor3

import api.ErrorUploader
import com.bytedance.helios.consumer.LogUploader
import common.ErrorCallback

class ErrorCallbackAdapter(callback: LogUploader.UploadCallback): ErrorCallback {
    val callback: ErrorUploader = callback

    override fun report(code: String, message: String, upload: Boolean) {
        callback.upload(code,message,upload)
    }
}
