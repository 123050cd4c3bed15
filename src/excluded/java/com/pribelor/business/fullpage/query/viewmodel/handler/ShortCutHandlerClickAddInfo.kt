/*
 * Sets questionHistoryPhotoNum in the copied shortcut data to GMResult.Ok of the given count and
 * keeps every other field.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import com.ss.android.common.utility.model.GMResult
import com.pribelor.business.fullpage.query.viewmodel.handler.ShortCutHandler.ShortCutData

internal class ShortCutHandlerClickAddInfo(
    private val questionHistoryResourceNum: Int
) : (ShortCutData) -> ShortCutData {
    override fun invoke(thisData: ShortCutData) = thisData.copy(
        questionHistoryPhotoNum = GMResult.Ok(questionHistoryResourceNum),
    )
}
