/*
 * Keys compare, hash and print by the string that their delegate's value() returns. The companion
 * factory gets its instances from ActionHandler.current().
 */
package app.keys2

class ValueKey(source: ValueSourceImpl) {
    val delegate: ValueSource = source

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is ValueKey) return false
        if (this === other) return true
        // Two keys with equal values are equal even when their sources differ.
        return delegate.value() == other.delegate.value()
    }

    override fun hashCode(): Int {
        return delegate.value().hashCode()
    }

    override fun toString(): String {
        return delegate.value()
    }

    companion object ValueKeyFactory {
        fun create(): ValueKey {
            return ActionHandler.current().create()
        }
    }
}
