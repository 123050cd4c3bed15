/*
 * Pairs an id with a mutable sampling strategy, defaulting to NeverSample.
 */
package cyvidor

data class Bucket(
    val id: String,
    var frequency: BucketSamplingStrategy = BucketSamplingStrategy.NeverSample,
) {
    val bucketId get() = id
}
