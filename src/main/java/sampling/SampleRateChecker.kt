package sampling

/** The pipeline's name for [ConfigUtils]. */
typealias SampleRateChecker = ConfigUtils
