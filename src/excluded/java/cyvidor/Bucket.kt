package cyvidor

/**
 * A new bucket never samples until frequency is set. The id stays read-only through bucketId.
 */
internal data class Bucket(
    private val id: String,
    var frequency: SamplingStrategy2 = SamplingStrategy2.NeverSample,
) {
    val bucketId get() = id
}
