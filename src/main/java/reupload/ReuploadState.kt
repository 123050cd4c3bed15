package reupload

import com.ss.android.service.study_converter.ConvertSourceType
import com.ss.android.service.study_converter.ConvertType

/** The source type and convert types of the conversion that the detail page asked to upload again. */
object ReuploadState {
    var store: Pair<ConvertSourceType, List<ConvertType>>? = null
}
