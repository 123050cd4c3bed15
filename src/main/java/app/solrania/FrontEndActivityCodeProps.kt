/*
 * Holds two activity codes, both defaulted so it builds without arguments.
 */
package app.solrania

data class FrontEndActivityCodeProps(
    val activityCode: String = "",
    val activityCodeV2: String = ""
)
