package platform.app.core.service.spark

import app.core.main.service.spark.SparkService
import com.ss.android.service.spark.SparkServiceNoop

/** The spark cards' service as the start-up tasks reach it: [settings] refreshes their config (the build holds only its no-op form). */
object SparkConfigProvider {
    val settings: SparkService = SparkServiceNoop()
}
