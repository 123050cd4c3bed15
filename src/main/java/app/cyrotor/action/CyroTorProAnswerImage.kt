/*
 * Image descriptor holding a key, integer width and height, a domain list and a template map.
 */
package app.cyrotor.action

data class CyroTorProAnswerImage(
    val tosKey: String,
    val width: Int,
    val height: Int,
    val domainList: List<String>,
    val templates: Map<String, String>,
)
