package com.ss.android.ugc.aweme.pns.consentapi.network

import bolts.Task
import com.ss.android.ugc.aweme.pns.consentapi.data.BaseResponse
import com.ss.android.ugc.aweme.pns.consentapi.data.FetchConsentResponse
import http.Body
import http.GET
import http.POST
import http.Query

/** The consent server: the user's consent records, and new records (a JSON list of ConsentRecordRequestBody). */
interface IConsentApi {
    @GET("/consent/api/combine/list/v1")
    fun fetchConsentRecord(
        @Query("sdk_version") sdkVersion: String,
        @Query("sdk_name") sdkName: String
    ): Task<FetchConsentResponse>

    @POST("/consent/api/record/create/sync/v2")
    fun createConsentRecord(
        @Body records: String,
        @Query("sdk_version") sdkVersion: String,
        @Query("sdk_name") sdkName: String
    ): Task<BaseResponse>
}
