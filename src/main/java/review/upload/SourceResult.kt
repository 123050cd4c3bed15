/*
 * Records where one source's upload stands: Init before upload, Success carrying its tosKey, or
 * Fail; every variant keeps its ReviewSource.
 */
package review.upload

sealed interface SourceResult {
    val source: ReviewSource

    data class Init(
        override val source: ReviewSource,
    ) : SourceResult

    data class Success(
        override val source: ReviewSource,
        val tosKey: String,
    ) : SourceResult

    data class Fail(
        override val source: ReviewSource,
    ) : SourceResult

}
