/*
 * Implements QueryAllThingsService with no behaviour: the launch and history methods ignore their
 * arguments and return. @Keep stops code shrinking from removing or renaming the class.
 */
package com.ss.android.service.queryallthings

import android.os.Bundle

import androidx.annotation.Keep

import queryapi.QueryAllThingsService

@Keep
class QueryAllThingsServiceNoop : QueryAllThingsService {
    override fun launchTakeAllThingsLoadingPage(
        imageProcessParams: Array<Bundle>,
        curSubjectName: String,
        curSubjectItemEnumKey: Int,
        supportMaxImageCount: Long,
        isExample: Boolean,
        exampleUrl: String
    ) {
    }

    override fun launchQueryAllThingsPage(
        queryType: String,
        questionId: String,
        sourceFrom: String,
        questionRequesterID: String,
        imagePath: String,
        isExample: Boolean,
        curSubjectName: String
    ) {
    }

    override fun openQueryAllThingsHistory(jumpUrl: String) {}

    /**
     * Always false, so a caller gating a sample on this never shows one.
     */
    override fun checkNeedShowSample(): Boolean {
        return false
    }
}
