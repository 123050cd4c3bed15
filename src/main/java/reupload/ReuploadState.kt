package reupload

import com.ss.android.service.study_converter.ConvertSourceType
import com.ss.android.service.study_converter.ConvertType
import com.ss.android.service.study_converter.OpenEntryPanelType

/**
 * The source type and convert types of the conversion that the detail page asked to upload again,
 * and what the create panel remembers between openings: the topic and photos last chosen for each
 * entry panel type, and how many topic panels were opened.
 */
object ReuploadState {
    var store: Pair<ConvertSourceType, List<ConvertType>>? = null

    val topicMap = mutableMapOf<OpenEntryPanelType, String>()

    val photoMap = mutableMapOf<OpenEntryPanelType, List<String>>()

    var retryCount = 0
}
