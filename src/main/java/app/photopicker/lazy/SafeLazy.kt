/*
 * Produces the value once, on first read, using a volatile field and a lock on the instance
 * itself; setValue can replace or skip that initialization.
 */
package app.photopicker.lazy

// Lazy holder with double-checked initialization whose value can also be set directly.
internal class SafeLazy<T>(initializer: () -> T) {
    var initializer: (() -> T)? = initializer

    @Volatile
    private var value: Any? = Uninitialized

    private val lock = this

    override fun toString(): String =
        if (value !== Uninitialized) getValue().toString() else "Lazy value not initialized yet."

    /**
     * The unlocked read serves every call after initialization; the second check under the lock
     * keeps two racing threads from both running the initializer.
     */
    fun getValue(): T {
        val _v1 = value
        if (_v1 !== Uninitialized) {
            @Suppress("UNCHECKED_CAST")
            return _v1 as T
        }

        return synchronized(lock) {
            val _v2 = value
            if (_v2 !== Uninitialized) {
                @Suppress("UNCHECKED_CAST") (_v2 as T)
            } else {
                val typedValue = initializer!!()
                value = typedValue
                initializer = null
                typedValue
            }
        }
    }

    /**
     * Before initialization the lock keeps a racing getValue from overwriting this value with the
     * initializer's result.
     */
    fun setValue(newValue: T) {
        if (value != Uninitialized) {
            value = newValue
            return
        }
        synchronized(lock) {
            value = newValue
            initializer = null
        }
    }
}
