package platform.app.core.service.spark

import com.pribelor.business.spark.SparkConfigManager

/** The spark cards' config as the start-up tasks reach it: [settings] is the first commit's [SparkConfigManager]. */
object SparkConfigProvider {
    val settings = SparkConfigManager
}
