/*
 * Collects parse error messages in the order they were added. toString prints them as a list.
 */
package json.eval

class ParseInfo {
    val errors = mutableListOf<String>()
    val names = mutableSetOf<String>()
    fun addError(error: String) {
        errors.add(error)
    }

    override fun toString(): String {
        return errors.toString()
    }
}
