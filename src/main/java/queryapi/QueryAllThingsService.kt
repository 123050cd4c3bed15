package queryapi

import android.os.Bundle

/** The query-all-things feature's service, as its Noop (ss-service-api) implements it. */
interface QueryAllThingsService {
    fun launchTakeAllThingsLoadingPage(
        imageProcessParams: Array<Bundle>,
        curSubjectName: String,
        curSubjectItemEnumKey: Int,
        supportMaxImageCount: Long,
        isExample: Boolean,
        exampleUrl: String
    )

    fun launchQueryAllThingsPage(
        queryType: String,
        questionId: String,
        sourceFrom: String,
        questionRequesterID: String,
        imagePath: String,
        isExample: Boolean,
        curSubjectName: String
    )

    fun openQueryAllThingsHistory(jumpUrl: String)

    fun checkNeedShowSample(): Boolean
}
