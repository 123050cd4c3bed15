/*
 * Maps each challenge source to the path string that identifies it.
 */
package cyvidor

import androidx.annotation.VisibleForTesting

enum class ChallengeSource(
    @VisibleForTesting
    @get:VisibleForTesting
    val path: String,
) {
    Logs("logs"),
    Sample("sample");

    companion object {
        /**
         * Matches regardless of case and returns null when no source has the given path.
         */
        fun fromPath(path: String) =
            values().firstOrNull {
                it.path.equals(path, ignoreCase = true)
            }
    }
}
