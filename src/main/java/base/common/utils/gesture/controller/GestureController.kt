package base.common.utils.gesture.controller

/**
 * Hands a tap on a view to its listeners in order; the first that returns true takes it.
 */
open class GestureController {
    val listeners = mutableListOf<() -> Boolean>()

    fun dispatchTap(): Boolean = listeners.toList().any { it() }
}
