/*
 * All fields default to empty markdown strings and no image, so CyroTorProAnswerPreview() is a
 * valid empty preview.
 */
package app.cyrotor.action

data class CyroTorProAnswerPreview(
    val answerMarkdown: String = "",
    val explanationMarkdown: String = "",
    val answerImage: CyroTorProAnswerImage? = null,
)
