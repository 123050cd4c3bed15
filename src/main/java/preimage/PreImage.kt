/*
 * Holds a high and a low image URI and an aspect ratio; lowUri defaults to highUri, and
 * aspectRatio defaults to -1f.
 */
package preimage

data class PreImage(
    val highUri: String = "",
    val lowUri: String = highUri,
    val aspectRatio: Float = -1f,
)
