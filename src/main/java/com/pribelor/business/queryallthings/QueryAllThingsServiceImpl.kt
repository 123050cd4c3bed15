/*
 * Implements QueryAllThingsService by turning each call into a Router request for one of two
 * pages, passing the arguments as intent extras. Opening the loading page has two paths: an
 * example skips crop and passes only subject data and the example URL, while a real capture builds
 * crop data from every bundle, starts a server-sent-events request for the first image and
 * forwards that first bundle's extras. The history entry reads question_id and type from a URL and
 * reopens the result page.
 */
package com.pribelor.business.queryallthings

import android.net.Uri
import android.os.Bundle
import androidx.annotation.Keep
import com.pribelor.business.queryallthings.requester.QueryAllThingsSSERequester
import com.ss.android.business.crop.createCropInitData
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.orDefault
import com.ss.android.common.utility.utils.CurrentTimeProvider
import queryapi.QueryAllThingsService
import router.Router
import constants.ConstantsHolder
import config.SampleConfig

@Keep
class QueryAllThingsServiceImpl : QueryAllThingsService {
    /**
     * Returns the config value unchanged.
     */
    override fun checkNeedShowSample(): Boolean {
        return SampleConfig.sampleDelegate
    }

    /**
     * Each argument goes into its own extra, and the result page reads these keys.
     */
    override fun launchQueryAllThingsPage(
        queryType: String,
        questionId: String,
        sourceFrom: String,
        questionRequesterID: String,
        imagePath: String,
        isExample: Boolean,
        curSubjectName: String
    ) {
        val routeRequest = Router
            .build(BaseApplication.getInstance(), "pribelor://query_all_things_page")
        routeRequest.intent.putExtra("question_id", questionId)
        routeRequest.intent.putExtra("from_source", sourceFrom)
        routeRequest.intent.putExtra("query_type", queryType)
        routeRequest.intent.putExtra("requesterID", questionRequesterID)
        routeRequest.intent.putExtra("imagePath", imagePath)
        routeRequest.intent.putExtra("isExample", isExample)
        routeRequest.intent.putExtra("key_pitch_subject", curSubjectName)
        routeRequest.open()
    }

    override fun launchTakeAllThingsLoadingPage(
        imageProcessParams: Array<Bundle>,
        curSubjectName: String,
        curSubjectItemEnumKey: Int,
        supportMaxImageCount: Long,
        isExample: Boolean,
        exampleUrl: String
    ) {
        if (isExample) {
            //示例不走crop，直接到Loading页
            val routeRequest = Router
                .build(BaseApplication.getInstance(), "pribelor://all_things_take_loading_page")
            routeRequest.intent.putExtra("key_pitch_subject", curSubjectName)
            routeRequest.intent.putExtra("key_pitch_subject_enum_key", curSubjectItemEnumKey)
            routeRequest.intent.putExtra("key_subject_example_url", exampleUrl)
            routeRequest.intent.putExtra("isExample", true)
            routeRequest.intent.putExtra("delay_override_activity_trans", true)
            routeRequest.open()
        } else {
            // One crop entry per bundle, in array order.
            val cropDataList = imageProcessParams.mapTo(ArrayList()) { param ->
                createCropInitData(param)
            }.toTypedArray()
            val timeBeforeGoToAllThingsLoadingPage = CurrentTimeProvider.now()

            // Needs at least one bundle: indexing an empty array throws here, even though the crop
            // mapping above accepts an empty array.
            val imageUrl = imageProcessParams[0]?.get("image_url").orDefault("").toString()
            val traceId = imageProcessParams[0]?.get("traceId").orDefault("").toString()

            val appId = ConstantsHolder.value
            // Turns the subject enum key into the requester's subject code: 16 gives 1, 17 gives
            // 2, any other key gives 0.
            val subject = when (curSubjectItemEnumKey) {
                16 -> 1
                17 -> 2
                else -> 0
            }

            // The request is started before the page is opened, so it runs while navigation
            // happens.
            QueryAllThingsSSERequester(
                imageUrl,
                traceId,
                subject,
            ).request()

            val routeRequest = Router
                .build(BaseApplication.getInstance(), "pribelor://all_things_take_loading_page")
            // The first bundle's entries are copied first, so the putExtra calls below overwrite
            // any entry with the same key.
            routeRequest.intent.putExtras(imageProcessParams[0])
            routeRequest.intent.putExtra("key_pitch_subject", curSubjectName)
            routeRequest.intent.putExtra("key_pitch_subject_enum_key", curSubjectItemEnumKey)
            routeRequest.intent.putExtra("crop_data_list", cropDataList)
            routeRequest.intent.putExtra("support_max_crop_count", supportMaxImageCount)
            routeRequest.intent.putExtra("isExample", false)
            routeRequest.intent.putExtra("delay_override_activity_trans", true)
            routeRequest.open()
        }
    }

    override fun openQueryAllThingsHistory(jumpUrl: String) {
        // getQueryParameter returns null for a missing parameter, so that extra is stored as null;
        // from_source is always "history".
        val uri = Uri.parse(jumpUrl)
        val routeRequest = Router.build(BaseApplication.getInstance(), "pribelor://query_all_things_page")
        routeRequest.intent.putExtra("question_id", uri.getQueryParameter("question_id"))
        routeRequest.intent.putExtra("query_type", uri.getQueryParameter("type"))
        routeRequest.intent.putExtra("from_source", "history")
        routeRequest.open()
    }
}
