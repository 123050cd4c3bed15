/*
 * Immutable value pairing a local image path with its aspect ratio.
 */
package app.cyrotor.action

internal data class CymemexLocalImageSnapshot(
    val path: String,
    val aspectRatio: Float,
)
