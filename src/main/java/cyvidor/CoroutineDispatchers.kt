/*
 * Hands out the IO and Default coroutine dispatchers through lazily initialized properties.
 */
package cyvidor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object CoroutineDispatchers {

    // IO
    val ioDispatcherLazy = lazy { Dispatchers.IO }
    /**
     * The IO Lazy holder is public, unlike the Default one.
     */
    val ioDispatcher: CoroutineDispatcher by ioDispatcherLazy

    // DEFAULT
    private val defaultDispatcherLazy = lazy { Dispatchers.Default }
    val defaultDispatcher: CoroutineDispatcher by defaultDispatcherLazy

}
