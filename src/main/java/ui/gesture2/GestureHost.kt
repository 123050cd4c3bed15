package ui.gesture2

/**
 * The view whose gestures a `DoubleTapListener` is created for; the listener only holds it.
 */
interface GestureHost
