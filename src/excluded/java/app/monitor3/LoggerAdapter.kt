/*
 * Exposes an ILogger through the LoggerApi interface: each log level, the readiness check and the
 * debug switch forward straight to the wrapped logger. Scene uploads wrap the caller's callback in
 * an ErrorCallbackAdapter.
 */
package app.monitor3

import api.LoggerApi
import com.bytedance.helios.consumer.LogUploader
import com.bytedance.pumbaa.common.interfaces.ILogger
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

class LoggerAdapter(val logger: ILogger): LoggerApi {


    override fun enableDebugMode() {
        logger.setDebugMode(true)
    }

    override fun uploadScene(start: Long, end: Long, callback: LogUploader.UploadCallback) {
        // Uploads the logs for the start-to-end range under a fixed scene label. The callback is
        // wrapped so that the logger can report results through ErrorCallback.
        logger.upload(start,end,"sky_eye_alog_scene",ErrorCallbackAdapter(callback))
    }

    private val modulesInitialized = ConcurrentHashMap<KClass<*>,Boolean>()

    override fun d(tag: String, message: String, tr: Throwable?) {
        logger.d(tag,message,tr)
    }

    override fun e(tag: String, message: String, tr: Throwable?) {
        logger.e(tag,message,tr)
    }

    override fun i(tag: String, message: String, tr: Throwable?) {
        logger.i(tag,message,tr)
    }

    override fun isLoggerReady(): Boolean {
      return logger.isLoggerReady()
    }

    override fun v(tag: String, message: String, tr: Throwable?) {
        logger.v(tag,message,tr)
    }

    override fun w(tag: String, message: String, tr: Throwable?) {
        logger.w(tag,message,tr)
    }
}
