/*
 * Holds whether an access targets an array element, and its index.
 */
package cyvidor

data class ArrayAccessResult(val isArrayAccess: Boolean, val index: Int?) {
    fun isArrayAccessFlag(): Boolean = isArrayAccess
}
