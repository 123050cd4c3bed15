package lib.common.base.ui.foundation.view

/**
 * In-memory copies of the keyboard heights last saved to the "keyboard.info" storage; 0 until set.
 */
object KeyboardHeightStore {
    var keyboardHeight = 0
    var actualKeyboardHeight = 0
}
