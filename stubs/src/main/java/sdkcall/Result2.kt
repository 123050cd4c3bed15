// Stand-in for the third-party SDK call wrapper (a privacy SDK no registry serves): the outcome of
// a wrapped SDK call, its value or its failure.
package sdkcall

class Result2<T> private constructor(val value: T?, val error: Throwable?) {
    companion object {
        @JvmStatic
        fun <T> success(value: T): Result2<T> = Result2(value, null)

        @JvmStatic
        fun <T> failure(error: Throwable): Result2<T> = Result2(null, error)
    }
}
