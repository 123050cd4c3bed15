/*
 * Outcome of a load: the single Success object, or Fail with an optional code and message.
 */
package app.result

sealed class LoadResult {
    object Success : LoadResult()
    data class Fail(
        val code: Int? = 0, val errorMsg: String? = null
    ) : LoadResult()
}
