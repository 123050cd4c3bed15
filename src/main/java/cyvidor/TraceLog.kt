package cyvidor

/**
 * As a data class, two logs are equal when all four fields are equal.
 */
data class TraceLog(

    val timestamp: String,

    /**
     * The identifier of the matched telemetry
     */
    val telemetryID: ModuleType,

    val outputType: String,


    /**
     * The identifier of the matched output
     */
    val outputIdentifier: String
)
