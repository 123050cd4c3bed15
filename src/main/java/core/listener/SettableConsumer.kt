/*
 * Consumer that passes each value to a delegate that can be replaced. While no delegate is set, it
 * throws IllegalStateException.
 */
package core.listener

import androidx.core.util.Consumer

class SettableConsumer<T> : Consumer<T> {
    var delegate: Consumer<T>? = null

    override fun accept(o: T) {
        checkNotNull(delegate) {
            "Listener is not set."
        }.accept(o)
    }
}
