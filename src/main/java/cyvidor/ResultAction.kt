package cyvidor

/**
 * Result actions, each identified by a numeric code
 *
 * @property code The action code
 */
enum class ResultAction(val code: Int) {
    Continue(0x0), ApproveIf(0x1), RejectIf(0x2), JumpIf(0x3), ReturnCodeIf(0x4);

    companion object {
        /**
         * Gives null for a code with no action, such as 5.
         */
        internal fun fromCode(code: Int) = values().find { it.code == code }
    }
}
