/*
 * Carries what question creation takes: a local image, start time and trace id, optional crop data
 * and route customizer, and extra string parameters.
 */
package app.fullpage

import com.ss.android.service.ppl.LocalImageData
import router.RouteBuilder
import photo.question.QuestionUploadParams

data class FullPageCreateQuestionParams(
    val localImageData: LocalImageData,
    val questionStartTime: Long,
    val isExample: Boolean = false,
    val routerCustomer: ((RouteBuilder)-> RouteBuilder)? = null,
    val traceId: String,
    val cropDevData: QuestionUploadParams?,
    val extraParams: Map<String, String>
) {
    class FullPageCreateQuestionParamsMarker
}
