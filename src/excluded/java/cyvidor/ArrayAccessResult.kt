package cyvidor

/**
 * index may be null; the flag is read through isArrayAccessFlag.
 */
internal data class ArrayAccessResult(private val isArrayAccess: Boolean, val index: Int?) {
    fun isArrayAccessFlag(): Boolean = isArrayAccess
}
