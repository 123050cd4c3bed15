package common.base.collection

object CollectionUtils {
    /** A value made on first use, then kept. */
    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
}
