package copilot.knowledge

import androidx.lifecycle.ViewModel
import com.pribelor.business.ppl.copilot.knowledgepoints.KnowledgePointVideoViewItem

/** One knowledge point's video list: which videos it has reported shown, and their event params. */
class VideoListViewModel : ViewModel() {
    val reportedIds: MutableSet<String> = mutableSetOf()

    fun buildTrackParams(item: KnowledgePointVideoViewItem): Map<String, Any?> = mapOf(
        "sub_item_type" to "knowledge_video",
        "question_id" to item.questionId,
        "ocr_subject" to item.ocrSubject,
        "knowledge" to item.knowledge,
        "spark_video_id" to item.video.sparkVideoId
    )
}
