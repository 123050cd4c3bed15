/*
 * Source details carried into membership page launches; every field has a default.
 */
package app.membership

data class MembershipLogInfo(
    val sourceInfo: String = "",
    val fromSource: String = "",
    val isPush: Boolean = false,
)
