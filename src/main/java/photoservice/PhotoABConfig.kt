package photoservice

import com.ss.android.infrastructure.settings.PhotoDetectAlgorithmConfig

/**
 * The photo module's experiment values: the detection thresholds in force.
 */
data class PhotoABConfig(val photoDetectAlgorithmConfig: PhotoDetectAlgorithmConfig)
